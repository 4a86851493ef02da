// Stand-in of BluetoothKit's SearchResult (com.inuker.bluetooth.library.search): one device found by a
// scan, with its advertised name and address.
package com.inuker.bluetooth.library.search;

public class SearchResult {
    private final String name;
    private final String address;

    public SearchResult(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
