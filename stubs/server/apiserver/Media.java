/*
 * Part of the API server stand-in (see ApiServer): the media it serves, made in code so that no binary
 * file sits in git (blank PNG placeholders, a tiny PDF, an MP4 holding only the boxes that give its
 * duration, a short WAV tone), plus the small multipart/form-data parser used by the upload endpoints.
 */
package apiserver;

import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import static java.nio.charset.StandardCharsets.*;

final class Media {
  private Media() {}

  /** One part of a multipart body. */
  static final class Part {
    String name, filename, contentType;
    byte[] data;
  }

  /** A blank w x h PNG in one colour (RGB, 8 bit). */
  static byte[] png(int w, int h, int rgb) {
    try {
      ByteArrayOutputStream idat = new ByteArrayOutputStream();
      try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
        byte[] row = new byte[1 + w * 3];
        for (int x = 0; x < w; x++) {
          row[1 + x * 3] = (byte) (rgb >> 16);
          row[2 + x * 3] = (byte) (rgb >> 8);
          row[3 + x * 3] = (byte) rgb;
        }
        for (int y = 0; y < h; y++) z.write(row);
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      DataOutputStream d = new DataOutputStream(out);
      d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
      chunk(d, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[] {8, 2, 0, 0, 0}).array());
      chunk(d, "IDAT", idat.toByteArray());
      chunk(d, "IEND", new byte[0]);
      return out.toByteArray();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
    byte[] t = type.getBytes(US_ASCII);
    CRC32 crc = new CRC32();
    crc.update(t);
    crc.update(data);
    d.writeInt(data.length);
    d.write(t);
    d.write(data);
    d.writeInt((int) crc.getValue());
  }

  /**
   * A valid PDF with the given number of A4 pages, each saying "title - page n".
   * Each page object says "/Type /Page"; the page tree says "/Type/Pages", so counting either way gives n.
   */
  static byte[] pdf(int pages, String title) {
    List<String> objs = new ArrayList<>();
    StringBuilder kids = new StringBuilder();
    for (int i = 0; i < pages; i++) kids.append(3 + 2 * i).append(" 0 R ");
    int font = 3 + 2 * pages;
    objs.add("<< /Type /Catalog /Pages 2 0 R >>");
    objs.add("<< /Type/Pages /Kids [" + kids + "] /Count " + pages + " >>");
    String safe = title.replaceAll("[^A-Za-z0-9 _.-]", "");
    for (int i = 0; i < pages; i++) {
      objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 " + font
          + " 0 R >> >> /Contents " + (4 + 2 * i) + " 0 R >>");
      String text = "BT /F1 32 Tf 72 720 Td (" + safe + " - page " + (i + 1) + ") Tj ET";
      objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
    }
    objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
    StringBuilder s = new StringBuilder("%PDF-1.4\n");
    List<Integer> offsets = new ArrayList<>();
    for (int i = 0; i < objs.size(); i++) {
      offsets.add(s.length());
      s.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
    }
    int xref = s.length();
    s.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
    for (int off : offsets) s.append(String.format("%010d 00000 n \n", off));
    s.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
        .append(xref).append("\n%%EOF\n");
    return s.toString().getBytes(ISO_8859_1);
  }

  /** An MP4 holding only ftyp and moov/mvhd (timescale 1000), enough to read its duration. */
  static byte[] mp4(int seconds) {
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      DataOutputStream d = new DataOutputStream(out);
      d.writeInt(24);
      d.writeBytes("ftypisom");
      d.writeInt(512);
      d.writeBytes("isommp41");
      d.writeInt(8 + 108);
      d.writeBytes("moov");
      d.writeInt(108);
      d.writeBytes("mvhd");
      d.write(new byte[12]);              // version 0, flags, creation and modification times
      d.writeInt(1000);                   // timescale
      d.writeInt(seconds * 1000);         // duration
      d.writeInt(0x00010000);             // rate 1.0
      d.writeShort(0x0100);               // volume 1.0
      d.write(new byte[10]);
      for (int v : new int[] {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) d.writeInt(v);
      d.write(new byte[24]);
      d.writeInt(2);                      // next track id
      return out.toByteArray();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** A mono 8 kHz 8-bit WAV: a soft 440 Hz tone of the given length. */
  static byte[] wav(int millis) {
    int n = 8 * millis;
    byte[] b = new byte[44 + n];
    put(b, 0, "RIFF");
    le(b, 4, 36 + n);
    put(b, 8, "WAVEfmt ");
    le(b, 16, 16);
    b[20] = b[22] = b[32] = 1;              // PCM, mono, block align 1
    le(b, 24, 8000);
    le(b, 28, 8000);
    b[34] = 8;                              // bits per sample
    put(b, 36, "data");
    le(b, 40, n);
    for (int i = 0; i < n; i++) b[44 + i] = (byte) (128 + 24 * Math.sin(2 * Math.PI * 440 * i / 8000.0));
    return b;
  }

  private static void put(byte[] b, int at, String s) {
    for (int i = 0; i < s.length(); i++) b[at + i] = (byte) s.charAt(i);
  }

  private static void le(byte[] b, int at, int v) {
    for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >> (8 * i));
  }

  /** Width and height of a PNG or JPEG, or null. */
  static int[] imageSize(byte[] b) {
    if (b.length > 24 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return new int[] {be(b, 16), be(b, 20)};
    if (b.length > 4 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
      int i = 2;
      while (i + 9 < b.length && (b[i] & 0xff) == 0xff) {
        int marker = b[i + 1] & 0xff, len = ((b[i + 2] & 0xff) << 8) | (b[i + 3] & 0xff);
        if (marker >= 0xc0 && marker <= 0xcf && marker != 0xc4 && marker != 0xc8 && marker != 0xcc) {
          return new int[] {((b[i + 7] & 0xff) << 8) | (b[i + 8] & 0xff), ((b[i + 5] & 0xff) << 8) | (b[i + 6] & 0xff)};
        }
        i += 2 + len;
      }
    }
    return null;
  }

  private static int be(byte[] b, int at) {
    return ((b[at] & 0xff) << 24) | ((b[at + 1] & 0xff) << 16) | ((b[at + 2] & 0xff) << 8) | (b[at + 3] & 0xff);
  }

  private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
  private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

  /** Splits a multipart/form-data body at its boundary (taken from the Content-Type header). */
  static List<Part> multipart(byte[] body, String contentType) {
    List<Part> parts = new ArrayList<>();
    Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
    if (!bm.find()) return parts;
    byte[] first = ("--" + bm.group(1)).getBytes(ISO_8859_1);
    byte[] delim = ("\r\n--" + bm.group(1)).getBytes(ISO_8859_1);
    byte[] blank = "\r\n\r\n".getBytes(ISO_8859_1);
    int pos = indexOf(body, first, 0);
    if (pos < 0) return parts;
    pos += first.length;
    while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
      int headStart = pos + 2;            // after the CRLF that ends the boundary line
      int headEnd = indexOf(body, blank, headStart);
      if (headEnd < 0) break;
      int next = indexOf(body, delim, headEnd + 4);
      if (next < 0) break;
      Part p = new Part();
      for (String line : new String(body, headStart, headEnd - headStart, UTF_8).split("\r\n")) {
        int c = line.indexOf(':');
        if (c < 0) continue;
        String key = line.substring(0, c).trim().toLowerCase(), value = line.substring(c + 1).trim();
        if (key.equals("content-type")) p.contentType = value;
        if (key.equals("content-disposition")) {
          Matcher n = NAME.matcher(value), f = FILENAME.matcher(value);
          if (n.find()) p.name = n.group(1);
          if (f.find()) p.filename = f.group(1);
        }
      }
      p.data = Arrays.copyOfRange(body, headEnd + 4, next);
      parts.add(p);
      pos = next + delim.length;
    }
    return parts;
  }

  private static int indexOf(byte[] hay, byte[] needle, int from) {
    outer:
    for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return i;
    }
    return -1;
  }
}
