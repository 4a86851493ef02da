/*
 * Turns outgoing text into framed byte chunks and rebuilds incoming Bluetooth fragments into
 * message text for a listener. encode wraps the payload in the start tag, a zero-padded length and
 * the end tag, then cuts the frame into chunks of at most maxByteLength bytes. decode reads the
 * header from a fragment that opens a frame and sizes a buffer from it. It appends later fragments
 * until that buffer is full, then checks the end tag and hands the payload to the listener. A bad
 * header, length or end tag drops the frame in progress.
 */
package com.brivitra.mobile.aaf.service.charge.ble;

import android.text.TextUtils;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import logging.DebugLog;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Frames are "^^", a three-digit payload length, the payload, then "$$", e.g. "^^003abc$$". One
 * partly received frame is held between decode calls, so fragments must be fed in arrival order
 * from one thread.
 */
public final class BleDecoderImpl implements BleDecoder {
    private final String startTag = "^^";
    private final String endTag = "$$";
    /**
     * Payload length parsed from the header of the frame now being assembled.
     */
    private int totalLength;
    /**
     * Largest chunk that encode emits, 128 bytes by default and replaced through setMessageLength.
     */
    private int maxByteLength = 128;

    /**
     * Buffer for the open frame, sized to the payload plus end tag. It is null when no frame is
     * open, which makes decode read the next fragment as a header.
     */
    private ByteBuffer pendingFrame;
    /**
     * Receives each completed payload; while it is null, completed frames are dropped without
     * notice.
     */
    private OnMessageReceivedListener notifyListener;

    /**
     * A false result makes decode discard any pending partial frame before reading this fragment.
     */
    private boolean isContinuation(byte[] bytes) {
        // The whole fragment is decoded only to test its first characters, and an empty string
        // counts as a continuation.
        String s = new String(bytes, Charsets.UTF_8);
        return TextUtils.isEmpty(s) || !StringsKt.startsWith(s,startTag, false);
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
    public void decode(byte[] bytes) {
        BleLogKt.bleMessage(DebugLog.INSTANCE,"收到长度： " + (bytes==null ? null: bytes.length));

        // Null or empty fragments are ignored and leave any pending frame as it was.
        if(bytes == null || bytes.length == 0) return;
        if(!isContinuation(bytes)){
            // a fragment starting with the start tag begins a new message
            Timber.Forest log = Timber.Forest;
            if (log.treeCount() > 0) {
                log.d((Throwable) null, "message start ");
            }
            // Any unfinished earlier frame is discarded here, so its bytes are never delivered.
            pendingFrame = null;
        }

        ByteBuffer fragment = ByteBuffer.allocate(bytes.length);
        fragment.put(bytes);
        fragment.flip();
        if(pendingFrame == null){
            // A frame start needs at least the 2-byte tag and the 3-byte length, so the whole
            // header must arrive in one fragment; a shorter first fragment is ignored.
            if(bytes.length < 5){
//                message error
                Timber.Forest log = Timber.Forest;
                if (log.treeCount() > 0) {
                    log.d((Throwable) null, "error message  return");
                }
                return;
            }
            // header: 2-byte start tag followed by a 3-digit payload length
            byte[] tag = new byte[2];
            fragment.get(tag);
            byte[] length = new byte[3];
            fragment.get(length);

            // A continuation fragment that arrives with no frame open also ends here, since its
            // first two bytes are not the start tag.
            if(!checkTag(new String(tag, Charsets.UTF_8))){
//                start tag error
                Timber.Forest log = Timber.Forest;
                if (log.treeCount() > 0) {
                    log.i((Throwable) null,"message error , start tag check failed!!!!!  " + new String(bytes, Charsets.UTF_8));
                }
                pendingFrame = null;
                return;
            }
            int parsedLength;
            try {
                // Text that is not an integer, such as "1a2", becomes -1 and is rejected below
                // along with negative values such as "-12".
                parsedLength = Integer.parseInt(new String(length, Charsets.UTF_8));
            } catch (NumberFormatException e) {
                parsedLength = -1;
            }
            if (parsedLength < 0) {
//                length field error
                Timber.Forest log = Timber.Forest;
                if (log.treeCount() > 0) {
                    log.i((Throwable) null,"message error , length field check failed!!!!!  " + new String(bytes, Charsets.UTF_8));
                }
                pendingFrame = null;
                return;
            }
            totalLength = parsedLength;
            // Example: "^^003abc$$" gives totalLength 3 and a 5-byte buffer that will hold
            // "abc$$".
            int bufferLength=totalLength +  StringsKt.encodeToByteArray(endTag).length;
            pendingFrame = ByteBuffer.allocate(bufferLength);
        }

        ByteBuffer pendingFrame = this.pendingFrame;
        Intrinsics.checkNotNull(pendingFrame);
        // The test is strictly greater, so a fragment that exactly fills the buffer goes to the
        // completion branch.
        if (pendingFrame.remaining() > fragment.remaining()) {
            pendingFrame.put(fragment);
        } else {
            // Only the bytes the frame still needs are taken, and any bytes after them in this
            // fragment are dropped.
            byte[] chunk = new byte[pendingFrame.remaining()];
            fragment.get(chunk);
            pendingFrame.put(chunk);
            pendingFrame.flip();
            // With the 5-byte example buffer, data is 3 bytes ("abc") and the last 2 bytes are
            // then read as the end tag.
            byte[] data = new byte[pendingFrame.limit() - StringsKt.encodeToByteArray(endTag).length];
            pendingFrame.get(data);
            String s = new String(data, Charsets.UTF_8);

            byte[] end = new byte[StringsKt.encodeToByteArray(endTag).length];
            pendingFrame.get(end);

            if(!checkEndTag(new String(end, Charsets.UTF_8))){
//                end tag error
                Timber.Forest log = Timber.Forest;
                if (log.treeCount() > 0) {
                    log.i((Throwable) null,"message error , length check failed!!!!!  ");
                }
                this.pendingFrame = null;
                return;
            }
            // A header of "000" delivers an empty string.
            if(notifyListener != null) notifyListener.onReceived(s);
            this.pendingFrame = null;
        }
    }

    @Override
    public Object encode(String message, Continuation<? super List<byte[]>> continuation) {
        byte[] startTag = StringsKt.encodeToByteArray(this.startTag);
        byte[] payload = StringsKt.encodeToByteArray(message);

        // Three digits cap the payload at 999 UTF-8 bytes, which can be fewer than 999 characters.
        if (payload.length > 999) {
            throw new IllegalArgumentException("message too long for a three-digit length header: " + payload.length);
        }
        // Zero-pads the byte count, so 7 becomes "007".
        String format = new DecimalFormat("000").format(Boxing.boxInt(payload.length));
        byte[] length = StringsKt.encodeToByteArray(format);
        byte[] endTag = StringsKt.encodeToByteArray(this.endTag);

        // The frame is the payload plus 7 bytes of tags and length.
        ByteBuffer frame = ByteBuffer.allocate(payload.length + startTag.length + endTag.length + length.length);
        frame.put(startTag);
        frame.put(length);
        frame.put(payload);
        frame.put(endTag);
        frame.flip();

        List<byte[]> bytes = new ArrayList<>();

        while (frame.hasRemaining()) {

            int remaining = frame.remaining();
            // Example: a 200-byte payload makes a 207-byte frame, which is sent as chunks of 128
            // and 79 bytes at the default size.
            byte[] chunk = new byte[remaining <= maxByteLength ? remaining : maxByteLength];
            frame.get(chunk);
            bytes.add(chunk);
        }
        Timber.Forest log = Timber.Forest;
        if (log.treeCount() > 0) {
            log.i((Throwable) null," bleSend :" + this.startTag + new String(length, Charsets.UTF_8)+ message + this.endTag);
        }
        return bytes;
    }

    @Override
    public void setMessageLength(int length) {
        // Takes effect on the next encode call; chunk lists already returned keep their sizes.
        maxByteLength = length;
    }

    @Override
    public void setNotifyMessageListener(OnMessageReceivedListener listener) {
        notifyListener = listener;
    }

}
