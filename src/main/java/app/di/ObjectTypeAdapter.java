/*
 * Reads any JSON value into plain Java objects by peeking at the next token and recursing into
 * arrays and objects: arrays become ArrayList, objects become HashMap, and numbers become Long
 * when whole and Double otherwise. The reader is left just past the value it consumed, which the
 * array and object loops rely on between elements.
 */
package app.di;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public final class ObjectTypeAdapter extends TypeAdapter<Object> {
    @Override
    public Object read(JsonReader reader) throws IOException {
        Object result;
        switch (reader.peek()) {
            case BEGIN_ARRAY:
                ArrayList list = new ArrayList();
                result = list;
                reader.beginArray();

                while (reader.hasNext()) {
                    // Each element is read by a recursive call, so every level of nesting adds one
                    // stack frame.
                    list.add(this.read(reader));
                }

                reader.endArray();
                break;
            case BEGIN_OBJECT:
                HashMap map = new HashMap();
                result = map;
                reader.beginObject();

                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // HashMap keeps no key order, and a repeated key overwrites the earlier one,
                    // e.g. {"a":1,"a":2} yields a=2 as a Long.
                    map.put(name, this.read(reader));
                }

                reader.endObject();
                break;
            case STRING:
                result = reader.nextString();
                break;
            case NUMBER:
                double number = reader.nextDouble();
                // Values above the long range stay doubles
                if (number > Long.MAX_VALUE) {
                    return number;
                }

                // Whole numbers become longs, the rest stay doubles
                long longVal = (long) number;
                // Example: 3.0 casts to 3 and compares equal, giving Long 3; 2.5 casts to 2,
                // differs, and stays Double 2.5; -1e30 casts to Long.MIN_VALUE, differs, and stays
                // a Double.
                result = number == longVal ? (Object) Long.valueOf(longVal) : Double.valueOf(number);
                break;
            case BOOLEAN:
                result = reader.nextBoolean();
                break;
            case NULL:
                reader.nextNull();
                result = null;
                break;
            // Reached for END_ARRAY, END_OBJECT, NAME or END_DOCUMENT, none of which starts a
            // value.
            default:
                throw new IllegalStateException();
        }

        return result;
    }

    @Override
    public void write(JsonWriter out, Object value) {
        // Writing is not supported; nothing is written.
    }
}
