package com.brivitra.mobile.aaf.service.charge.ble;

import android.text.TextUtils;

import f8.n_2;

import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import logging.DebugLog;

import n7.d_2;

import p7.b_2;

import w7.l;

/**
 * Frames are "^^", a three-digit payload length, the payload, then "$$", e.g. "^^003abc$$". One
 * partly received frame is held between decoder calls, so fragments must be fed in arrival order
 * from one thread.
 */
public final class BleDecoderImpl implements BleDecoder {
    private final String startTag = "^^";
    private final String endTag = "$$";
    private int totalLength;
    private int maxByteLength = 128;

    private ByteBuffer nowByteBuffer;
    private OnMessageReceivedListener notifyListener;

    /**
     * A false result makes decoder discard any pending partial frame before reading this fragment.
     */
    private boolean checkByte(byte[] bytes) {
        String s = new String(bytes, f8.c_2.b);
        return TextUtils.isEmpty(s) || !f8.n_2.E(s,startTag, false, 2, null);
    }

    private boolean checkTag(String s) {
        if (!TextUtils.equals(startTag, s)) return false;
        return true;
    }

    private boolean checkEndTag(String s) {
        if (!TextUtils.equals(endTag, s)) return false;
        return true;
    }

    @Override
    public void decoder(byte[] bytes) {
        BleManagerKt.bleMessage(DebugLog.INSTANCE,"收到长度： " + (bytes==null ? null: bytes.length));

        if(bytes == null || bytes.length == 0) return;
        if(!checkByte(bytes)){
            // a fragment starting with the start tag begins a new message
            q8.a.b_2 log = q8.a.a_4;
            if (log.m() > 0) {
                log.a(null, "message start ");
            }
            // An unfinished earlier frame is lost here rather than merged with the new one.
            nowByteBuffer = null;
        }

        ByteBuffer allocate = ByteBuffer.allocate(bytes.length);
        allocate.put(bytes);
        allocate.flip();
        if(nowByteBuffer == null){
            // With no frame in progress, the fragment must hold the whole 5-byte header. Shorter
            // fragments are dropped.
            if(bytes.length < 5){
//                message error
                q8.a.b_2 log = q8.a.a_4;
                if (log.m() > 0) {
                    log.a(null, "error message  return");
                }
                return;
            }
            // header: 2-byte start tag followed by a 3-digit payload length
            byte[] tag = new byte[2];
            allocate.get(tag);
            byte[] length = new byte[3];
            allocate.get(length);

            if(!checkTag(new String(tag, f8.c_2.b))){
//                start tag error
                q8.a.b_2 log = q8.a.a_4;
                if (log.m() > 0) {
                    log.c(null,"message error , start tag check failed!!!!!  " + new String(bytes, f8.c_2.b));
                }
                nowByteBuffer = null;
                return;
            }
            int parsedLength;
            try {
                parsedLength = Integer.parseInt(new String(length, f8.c_2.b));
            } catch (NumberFormatException e) {
                parsedLength = -1;
            }
            // Unparseable or negative lengths discard the frame. A length of 0 is accepted and
            // then expects only the end tag.
            if (parsedLength < 0) {
//                length field error
                q8.a.b_2 log = q8.a.a_4;
                if (log.m() > 0) {
                    log.c(null,"message error , length field check failed!!!!!  " + new String(bytes, f8.c_2.b));
                }
                nowByteBuffer = null;
                return;
            }
            totalLength = parsedLength;
            // The buffer holds the payload plus the end tag but not the 5 header bytes already
            // read. For example, 003 with a two-byte end tag gives 5 bytes.
            int length2=totalLength +  n_2.m(endTag).length;
            nowByteBuffer = ByteBuffer.allocate(length2);
        }

        ByteBuffer nowByteBuffer = this.nowByteBuffer;
        l.c(nowByteBuffer);
        // Because this test is strict, a fragment that exactly completes the frame takes the else
        // branch. Bytes past the frame end are dropped, not kept for the next frame.
        if (nowByteBuffer.remaining() > allocate.remaining()) {
            nowByteBuffer.put(allocate);
        } else {
            byte[] chunk = new byte[nowByteBuffer.remaining()];
            allocate.get(chunk);
            nowByteBuffer.put(chunk);
            nowByteBuffer.flip();
            // After flip, limit is the full buffer size, so this separates the payload from the
            // trailing end tag.
            byte[] data = new byte[nowByteBuffer.limit() - n_2.m(endTag).length];
            nowByteBuffer.get(data);
            String s = new String(data, f8.c_2.b);

            byte[] end = new byte[n_2.m(endTag).length];
            nowByteBuffer.get(end);

            if(!checkEndTag(new String(end, f8.c_2.b))){
//                end tag error
                q8.a.b_2 log = q8.a.a_4;
                if (log.m() > 0) {
                    log.c(null,"message error , length check failed!!!!!  ");
                }
                this.nowByteBuffer = null;
                return;
            }
            // The listener only sees frames with a matching end tag. State resets either way, so
            // the next fragment must start with a header.
            if(notifyListener != null) notifyListener.onReceived(s);
            this.nowByteBuffer = null;
        }
    }

    @Override
    public Object encoder(String message, d_2<? super List<byte[]>> continuation) {
        byte[] startTag = n_2.m(this.startTag);
        byte[] oriByte = n_2.m(message);

        String format = new DecimalFormat("000").format(b_2.c(oriByte.length));
        byte[] length = n_2.m(format);
        byte[] endTag = n_2.m(this.endTag);

        ByteBuffer allocate = ByteBuffer.allocate(oriByte.length + startTag.length + endTag.length + length.length);
        allocate.put(startTag);
        allocate.put(length);
        allocate.put(oriByte);
        allocate.put(endTag);
        allocate.flip();

        List<byte[]> bytes = new ArrayList<>();

        while (allocate.hasRemaining()) {

            int remaining = allocate.remaining();
            byte[] chunk = new byte[remaining <= maxByteLength ? remaining : maxByteLength];
            allocate.get(chunk);
            bytes.add(chunk);
        }
        q8.a.b_2 log = q8.a.a_4;
        if (log.m() > 0) {
            log.c(null," bleSend :" + this.startTag + new String(length, f8.c_2.b)+ message + this.endTag);
        }
        return bytes;
    }

    @Override
    public void setMessageLength(int length) {
        maxByteLength = length;
    }

    @Override
    public void setNotifyMessageListener(OnMessageReceivedListener listener) {
        notifyListener = listener;
    }

}
