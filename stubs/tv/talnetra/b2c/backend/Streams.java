/*
 * Stand-in for the live-stream servers of the HD channel, kids, level A and level B streams, which
 * cannot be reached from here. Each ".../playlist.m3u8" is a live HLS media playlist: a sliding
 * window of WINDOW segments of SECONDS seconds each, whose media sequence follows the clock. Segments
 * are fragmented MP4 ("init.mp4", then "segment-<n>.m4s", made on request) holding mono 16-bit PCM
 * audio (sample entry "sowt"): a tone whose pitch depends on the stream's path, so that the streams
 * and their qualities can be told apart.
 */
package tv.talnetra.b2c.backend;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import tv.talnetra.b2c.backend.Backend.Reply;

final class Streams {

    private static final int RATE = 8000;
    private static final int SECONDS = 2;
    private static final int WINDOW = 5;
    /** PCM frames per MP4 sample: a tenth of a second. */
    private static final int FRAMES = RATE / 10;

    /** Answers "<stream>/playlist.m3u8", "<stream>/init.mp4" or "<stream>/segment-<n>.m4s" at the given time. */
    static Reply answer(String path, long now) {
        int slash = path.lastIndexOf('/') + 1;
        String stream = path.substring(0, slash);
        String file = path.substring(slash);
        long last = now / (SECONDS * 1000L) - 1; // the newest complete segment
        if (file.equals("playlist.m3u8")) {
            StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:6\n#EXT-X-TARGETDURATION:" + SECONDS
                    + "\n#EXT-X-MEDIA-SEQUENCE:" + (last - WINDOW + 1) + "\n#EXT-X-MAP:URI=\"init.mp4\"\n");
            for (long n = last - WINDOW + 1; n <= last; n++) {
                m3u8.append("#EXTINF:").append(SECONDS).append(".0,\nsegment-").append(n).append(".m4s\n");
            }
            return new Reply(200, "application/vnd.apple.mpegurl", m3u8.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (file.equals("init.mp4")) {
            return new Reply(200, "audio/mp4", init());
        }
        long n = Long.parseLong(file.substring(8, file.length() - 4));
        return n > last ? Reply.error(404, "notFound", "Segment " + n + " is not out yet")
                : new Reply(200, "audio/mp4", segment(n, 220 + Math.floorMod(stream.hashCode(), 440)));
    }

    /** The initialisation section: one audio track, its samples described in the fragments. */
    private static byte[] init() {
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        ByteBuffer mvhd = full(100, 0).putInt(0).putInt(0).putInt(1000).putInt(0).putInt(0x10000).putShort((short) 0x100);
        ByteBuffer tkhd = full(84, 3).putInt(0).putInt(0).putInt(1).putInt(0).putInt(0);
        mvhd.position(36);
        tkhd.position(36);
        tkhd.putShort((short) 0x100);
        tkhd.position(40);
        for (int m : matrix) {
            mvhd.putInt(m);
            tkhd.putInt(m);
        }
        mvhd.position(96);
        mvhd.putInt(2); // next track id
        ByteBuffer sowt = ByteBuffer.allocate(28);
        sowt.position(6);
        sowt.putShort((short) 1).putLong(0).putShort((short) 1).putShort((short) 16).putInt(0).putInt(RATE << 16);
        byte[] stbl = box("stbl", box("stsd", full(8, 0).putInt(1).array(), box("sowt", sowt.array())),
                box("stts", new byte[8]), box("stsc", new byte[8]), box("stsz", new byte[12]), box("stco", new byte[8]));
        byte[] minf = box("minf", box("smhd", new byte[8]),
                box("dinf", box("dref", full(8, 0).putInt(1).array(), box("url ", full(4, 1).array()))), stbl);
        byte[] mdia = box("mdia", box("mdhd", full(24, 0).putInt(0).putInt(0).putInt(RATE).putInt(0).putShort((short) 0x55c4).array()),
                box("hdlr", full(25, 0).putInt(0).put("soun".getBytes(StandardCharsets.US_ASCII)).array()), minf);
        byte[] trex = box("trex", full(24, 0).putInt(1).putInt(1).array());
        return concat(box("ftyp", "iso6\0\0\0\0iso6mp41".getBytes(StandardCharsets.US_ASCII)),
                box("moov", box("mvhd", mvhd.array()), box("trak", box("tkhd", tkhd.array()), mdia), box("mvex", trex)));
    }

    /** Segment n: a movie fragment of SECONDS seconds of the tone, timed from the stream's start. */
    private static byte[] segment(long n, int pitch) {
        int frames = SECONDS * RATE;
        ByteBuffer pcm = ByteBuffer.allocate(frames * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (long i = n * frames; i < (n + 1) * frames; i++) {
            pcm.putShort((short) Math.round(0.3 * 32767 * Math.sin(2 * Math.PI * pitch * (i % RATE) / RATE)));
        }
        // tfhd: the base is the moof; default sample duration, size and flags
        byte[] moof = box("moof", box("mfhd", full(8, 0).putInt((int) n + 1).array()),
                box("traf", box("tfhd", full(20, 0x020038).putInt(1).putInt(FRAMES).putInt(FRAMES * 2).putInt(0).array()),
                        box("tfdt", full(12, 0x01000000).putLong(n * frames).array()),
                        box("trun", full(12, 1).putInt(frames / FRAMES).putInt(0).array())));
        ByteBuffer.wrap(moof).putInt(moof.length - 4, moof.length + 8); // trun's data offset: the samples after mdat's header
        return concat(moof, box("mdat", pcm.array()));
    }

    /** A full box's payload: version and flags, then room for the rest. */
    private static ByteBuffer full(int size, int versionAndFlags) {
        return ByteBuffer.allocate(size).putInt(versionAndFlags);
    }

    private static byte[] box(String type, byte[]... payload) {
        byte[] body = concat(payload);
        return ByteBuffer.allocate(8 + body.length).putInt(8 + body.length)
                .put(type.getBytes(StandardCharsets.US_ASCII)).put(body).array();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
