/*
 * ApiServer: a stand-in for the app's JSON API server (RetrofitUtils, paths v1/api/...), which can't be had.
 * It keeps all state in memory, seeded from stubs/server/seed.json, and changes it with the requests
 * (logins, tokens, locks, study marks, works, likes, comments, uploads). For the tests and the start
 * (in-process: ApiServer.start(0)) and to run on its own (main). Bound to 127.0.0.1 only.
 * Only the JDK's com.sun.net.httpserver and Gson. Media (images, PDF, MP4, WAV) are made in code (Media).
 * Exchange codes: every code is refused unless a test registers it in-process (registerExchangeCode).
 */
package apiserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import java.util.regex.*;
import java.util.stream.Collectors;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {

  // ---- state (the seed fills the non-transient fields)

  static final class User {
    int id, sex = 1;
    String mobile, userName, portrait, wechatId;
    boolean teacher;
    long createTime;
    transient String token;
    transient Set<Integer> unlocked = new HashSet<>(), studied = new HashSet<>();
  }
  static final class Course {
    int id, orderNum;
    String prefix, courseName, description, cover, imageText;
    long createTime;
    List<Chapter> chapters = new ArrayList<>();
    List<Pdf> pdfs = new ArrayList<>();
  }
  static final class Chapter { int id; long createTime; List<Lesson> lessons = new ArrayList<>(); }
  static final class Lesson {
    int id, orderNum, freeLook;
    String sectionName, cover, imageText;
    long createTime;
    transient int courseId, chapterId;
  }
  static final class Pdf { int id; String pdfName, pdfCover, pdfFile, images; }
  /** "Class begins" template for every lesson; "{id}" in its URLs becomes the lesson id. */
  static final class Video { String videoFile, videoBgm, videoBgmName; List<Map<String, String>> nodes = new ArrayList<>(); }
  static final class Work {
    long id, createTime;
    int ownerId, sectionId, worksType, width, height, browseCount;
    String content, cover, worksUrl;
    Set<Integer> likes = new HashSet<>();
    List<Comment> comments = new ArrayList<>();
  }
  static final class Comment {
    long id, createTime;
    int ownerId;
    String content;
    Set<Integer> likes = new HashSet<>();
    List<Reply> replies = new ArrayList<>();
    transient Work work;
  }
  static final class Reply {
    long id, createTime;
    int ownerId, replyUserId;
    String content;
    Set<Integer> likes = new HashSet<>();
    transient Comment comment;
  }
  /** A comment or reply on someone's work: unread until the owner opens the work. */
  static final class Message { long id, worksId, createTime; int ownerId, courseId, chapterId, sectionId; boolean read; }
  static final class Seed {
    JsonObject startupPage, latestVersion;
    Video classBegins;
    List<User> users = new ArrayList<>();
    List<Course> courses = new ArrayList<>();
    List<Work> works = new ArrayList<>();
  }

  /** An error answered inside the envelope: {code, msg}. */
  static final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int code;
    Fail(int code, String msg) { super(msg); this.code = code; }
  }

  private static final int ERR = 1, GONE = 60005, OTHER_DEVICE = 90001, EXPIRED = 90000, WX_UNBOUND = 70012;
  private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
  private static final Pattern SIZE = Pattern.compile("/(\\d+)x(\\d+)/"), PATH_ID = Pattern.compile("^(.+)/(\\d+)$");

  private final SecureRandom random = new SecureRandom();
  private Seed seed;
  private final Map<Integer, User> users = new LinkedHashMap<>();
  private final Map<Integer, Course> courses = new LinkedHashMap<>();
  private final Map<Integer, Lesson> lessons = new LinkedHashMap<>();
  private final TreeMap<Long, Work> works = new TreeMap<>();
  private final Map<Long, Comment> comments = new HashMap<>();
  private final Map<Long, Reply> replies = new HashMap<>();
  private final List<Message> messages = new ArrayList<>();
  private final Map<String, Integer> tokens = new HashMap<>();      // every token issued and not logged out -> user id
  private final Map<String, String> smsCodes = new HashMap<>();     // "login:MOBILE" / "change:MOBILE" -> code
  private final Map<String, int[]> exchangeCodes = new HashMap<>(); // code -> {courseId, redeemed by user id or 0}
  private final Map<String, byte[]> files = new HashMap<>();        // generated and uploaded media by path
  private final Map<String, String> fileTypes = new HashMap<>();
  private long nextId = 1, nextUserId = 20001, onlineCount;
  private HttpServer http;
  private ExecutorService executor;
  private String base;

  private ApiServer() {}

  // ---- public API

  /** Starts a server on 127.0.0.1:port (0 = a free port) with the seed data loaded. */
  public static ApiServer start(int port) {
    ApiServer s = new ApiServer();
    try {
      String seed = new String(seedBytes(), UTF_8);
      s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
      s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
      s.load(seed);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    s.executor = Executors.newFixedThreadPool(4, r -> {
      Thread t = new Thread(r, "apiserver");
      t.setDaemon(true);  // never keeps a test JVM alive
      return t;
    });
    s.http.setExecutor(s.executor);
    s.http.createContext("/", s::handle);
    s.http.start();
    System.out.println("[apiserver] listening on " + s.base);
    return s;
  }

  /** Like http://127.0.0.1:PORT/ (ends with '/'). */
  public String baseUrl() { return base; }

  public void stop() {
    http.stop(0);
    executor.shutdownNow();
  }

  /**
   * Test-only: makes one exchange code valid for one course; one user may redeem it, once.
   * Nothing else (no setting, data file or start) makes a code valid.
   */
  public synchronized void registerExchangeCode(String code, long courseId) {
    if (code == null || code.trim().isEmpty() || !courses.containsKey((int) courseId)) {
      throw new IllegalArgumentException("empty code or no such course: " + courseId);
    }
    exchangeCodes.put(code.trim(), new int[] {(int) courseId, 0});
  }

  /** Test-only: the unused SMS code last sent to this phone (it is also printed to System.out), or null. */
  public synchronized String smsCode(String mobile) {
    String c = smsCodes.get("login:" + mobile);
    return c != null ? c : smsCodes.get("change:" + mobile);
  }

  /** Runs on its own: port from args[0], else -Dapiserver.port, else 8089. */
  public static void main(String[] args) {
    start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("apiserver.port", "8089")));
  }

  // ---- seed

  /** -Dapiserver.seed, else stubs/server/seed.json under the working dir, else seed.json beside the class. */
  private static byte[] seedBytes() throws IOException {
    String prop = System.getProperty("apiserver.seed");
    File file = new File(prop != null ? prop : "stubs/server/seed.json");
    if (prop != null || file.isFile()) return Files.readAllBytes(file.toPath());
    for (String name : new String[] {"seed.json", "/seed.json"}) {
      try (InputStream in = ApiServer.class.getResourceAsStream(name)) {
        if (in != null) return in.readAllBytes();
      }
    }
    throw new FileNotFoundException("seed.json (set -Dapiserver.seed=PATH)");
  }

  private void load(String text) {
    seed = GSON.fromJson(text.replace("{base}", base), Seed.class);
    for (User u : seed.users) users.put(u.id, u);
    for (Course c : seed.courses) {
      courses.put(c.id, c);
      for (Chapter ch : c.chapters) {
        for (Lesson l : ch.lessons) {
          l.courseId = c.id; l.chapterId = ch.id;
          if (l.createTime == 0) l.createTime = ch.createTime;
          lessons.put(l.id, l);
        }
      }
    }
    for (Work w : seed.works) {
      works.put(w.id, w);
      for (Comment c : w.comments) {
        c.id = nextId++; c.work = w;
        comments.put(c.id, c);
        for (Reply x : c.replies) {
          x.id = nextId++; x.comment = c;
          replies.put(x.id, x);
        }
      }
    }
    if (!works.isEmpty()) nextId = Math.max(nextId, works.lastKey() + 1);
    for (int id : users.keySet()) nextUserId = Math.max(nextUserId, id + 1);
  }

  // ---- HTTP

  /** One request: method, path after v1/api/, token header, and the parameters of query, form, JSON or multipart. */
  static final class Req {
    String method, path, token, pathId;
    final Map<String, String> p = new HashMap<>();
    List<Media.Part> parts = List.of();

    String s(String k) { return p.get(k); }
    long l(String k, long def) { return num(p.get(k), def, k); }
    int i(String k, int def) { return (int) num(p.get(k), def, k); }
    long id() { return num(pathId, 0, "id"); }
    String need(String k) {
      String v = p.get(k);
      if (v == null || v.trim().isEmpty()) throw new Fail(ERR, "缺少参数 " + k);
      return v.trim();
    }
  }

  static long num(String v, long def, String name) {
    if (v == null || v.trim().isEmpty()) return def;
    try {
      return (long) Double.parseDouble(v.trim());
    } catch (NumberFormatException e) {
      throw new Fail(ERR, "参数错误 " + name);
    }
  }

  private static void form(String s, Map<String, String> into) {
    if (s == null || s.isEmpty()) return;
    for (String kv : s.split("&")) {
      int eq = kv.indexOf('=');
      into.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), UTF_8));
    }
  }

  private void handle(HttpExchange ex) throws IOException {
    String json = "application/json; charset=UTF-8";
    try {
      String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), UTF_8).replaceFirst("^/+", "");
      if (!path.startsWith("v1/api/")) {
        media(ex, path);
        return;
      }
      Req r = new Req();
      r.method = ex.getRequestMethod().toUpperCase();
      r.path = path.substring(7).replaceAll("/+$", "");
      r.token = ex.getRequestHeaders().getFirst("token");
      form(ex.getRequestURI().getRawQuery(), r.p);
      byte[] body = ex.getRequestBody().readAllBytes();
      String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
      if (type.toLowerCase().startsWith("multipart/")) {
        r.parts = Media.multipart(body, type);
        for (Media.Part part : r.parts) if (part.filename == null && part.name != null) r.p.put(part.name, new String(part.data, UTF_8));
      } else if (type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
        form(new String(body, UTF_8), r.p);
      } else if (body.length > 0) {
        JsonElement e = JsonParser.parseString(new String(body, UTF_8));
        if (e.isJsonObject()) {
          for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
            JsonElement v = kv.getValue();
            if (!v.isJsonNull()) r.p.put(kv.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
          }
        }
      }
      Map<String, Object> out;
      synchronized (this) {
        try {
          out = m("code", 0, "msg", "success", "data", route(r));
        } catch (Fail f) {
          out = m("code", f.code, "msg", f.getMessage());
          System.out.println("[apiserver] " + r.method + " v1/api/" + r.path + " -> " + f.code + " " + f.getMessage());
        }
      }
      send(ex, out.get("code").equals(404) ? 404 : 200, json, GSON.toJson(out).getBytes(UTF_8));
    } catch (Exception e) {
      e.printStackTrace();
      send(ex, 500, json, GSON.toJson(m("code", 500, "msg", "服务器错误: " + e)).getBytes(UTF_8));
    } finally {
      ex.close();
    }
  }

  private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
      ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
      ex.sendResponseHeaders(status, -1);
      return;
    }
    ex.sendResponseHeaders(status, body.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(body);
    }
  }

  /** upload/..., media/img/WxH/x.png, media/pdf/COURSE/x.pdf (course unlocked), media/video/x.mp4, media/audio/x.wav */
  private void media(HttpExchange ex, String path) throws IOException {
    byte[] body;
    String type = null;
    synchronized (this) {
      String[] seg = path.split("/");
      if (path.startsWith("media/pdf/") && seg.length == 4) {
        Integer id = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
        if (lock(id == null ? null : users.get(id), (int) num(seg[2], 0, "course")) == 0) {
          send(ex, 403, "text/plain", "course locked".getBytes(UTF_8));
          return;
        }
      }
      body = files.get(path);
      if (body != null) type = fileTypes.get(path);
      else if (seg.length >= 3 && seg[0].equals("media")) {
        Matcher size = SIZE.matcher("/" + seg[2] + "/");
        if (seg[1].equals("img") && size.matches() && path.endsWith(".png")) {
          int w = Math.min(Integer.parseInt(size.group(1)), 4096), h = Math.min(Integer.parseInt(size.group(2)), 4096);
          body = Media.png(w, h, 0xC0C0C0 | (path.hashCode() & 0x3F3F3F));
          type = "image/png";
        } else if (seg[1].equals("pdf") && path.endsWith(".pdf")) {
          body = Media.pdf(3, seg[seg.length - 1]);
          type = "application/pdf";
        } else if (seg[1].equals("video") && path.endsWith(".mp4")) {
          body = Media.mp4(60);
          type = "video/mp4";
        } else if (seg[1].equals("audio") && path.endsWith(".wav")) {
          body = Media.wav(1000);
          type = "audio/wav";
        }
        if (body != null) {
          files.put(path, body);
          fileTypes.put(path, type);
        }
      }
    }
    if (body == null) send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
    else send(ex, 200, type, body);
  }

  // ---- routes (jobs.md §4)

  private Object route(Req r) {
    String path = r.path;
    Matcher idm = PATH_ID.matcher(path);
    if (idm.matches()) {
      path = idm.group(1) + "/{}";
      r.pathId = idm.group(2);
    }
    switch (r.method + " " + path) {
      // --- start-up, version
      case "GET startupPage": return seed.startupPage;
      case "POST onlineCount": auth(r, false); onlineCount++; return null;
      case "POST version/getUpdateVersion": {
        String latest = seed.latestVersion.get("version").getAsString();
        return compareVersions(r.need("versionCode"), latest) < 0 ? seed.latestVersion : null;
      }
      // --- login and account
      case "POST sendLoginCode": sendSms("login", r.need("mobile")); return null;
      case "POST login": {
        String mobile = r.need("mobile");
        useSms("login", mobile, r.s("code"));
        User u = byMobile(mobile);
        return userInfo(issueToken(u != null ? u : newUser(mobile)));
      }
      case "POST thirdparty/login": {
        User u = byWechat(r.need("thirdpartyId"));
        if (u == null) throw new Fail(WX_UNBOUND, "该微信未绑定手机号");
        return userInfo(issueToken(u));
      }
      case "POST bindThirdparty/login": {
        String wx = r.need("thirdpartyId"), mobile = r.need("mobile");
        User other = byWechat(wx), u = byMobile(mobile);
        if (u != null && u.wechatId != null && !u.wechatId.equals(wx)) throw new Fail(ERR, "该手机号已绑定其他微信");
        if (other != null && other != u) throw new Fail(ERR, "该微信已绑定其他手机号");
        useSms("login", mobile, r.s("code"));
        if (u == null) u = newUser(mobile);
        bindWechat(u, r);
        return userInfo(issueToken(u));
      }
      case "PUT bindThirdparty": {
        User u = auth(r, true), other = byWechat(r.need("thirdpartyId"));
        if (other != null && other != u) throw new Fail(ERR, "该微信已绑定其他账号");
        bindWechat(u, r);
        return null;
      }
      case "PUT unBindThirdparty/{}": auth(r, true).wechatId = null; return null;
      case "POST logout": {
        User u = auth(r, true);
        tokens.remove(u.token);
        u.token = null;
        return null;
      }
      case "POST ownerInfo": return userInfo(auth(r, true));
      case "PUT updateInfo": {
        User u = auth(r, true);
        if (!nz(r.s("userName")).isEmpty()) {      // the profile's save sends "" for a user without a name
          String name = r.s("userName").trim();
          if (name.isEmpty() || name.length() > 11) throw new Fail(ERR, "昵称需为1-11个字");
          u.userName = name;
        }
        if (r.s("sex") != null) u.sex = r.i("sex", u.sex) == 2 ? 2 : 1;
        if (r.s("portrait") != null && !r.s("portrait").isEmpty()) u.portrait = r.s("portrait");
        return null;
      }
      case "POST checkOldMobile":
        if (!r.need("mobile").equals(auth(r, true).mobile)) throw new Fail(ERR, "原手机号不正确");
        return null;
      case "POST sendMobileCode":
        auth(r, true);
        if (byMobile(r.need("mobile")) != null) throw new Fail(ERR, "该手机号已注册");
        sendSms("change", r.need("mobile"));
        return null;
      case "PUT changeMobile": {
        User u = auth(r, true);
        String mobile = r.need("newMobile");
        if (!r.need("oldMobile").equals(u.mobile)) throw new Fail(ERR, "原手机号不正确");
        if (byMobile(mobile) != null) throw new Fail(ERR, "该手机号已注册");
        useSms("change", mobile, r.s("code"));
        u.mobile = mobile;
        return issueToken(u).token;
      }
      // --- courses
      case "POST course/list":
        auth(r, false);
        return page(courses.values().stream().sorted(Comparator.comparingInt(c -> c.orderNum))
            .map(c -> m("id", c.id, "cover", c.cover, "courseName", c.courseName)).collect(Collectors.toList()), r);
      case "GET course/details/{}": {
        auth(r, false);
        Course c = course(r.id());
        return m("id", c.id, "prefix", c.prefix, "courseName", c.courseName, "orderNum", c.orderNum, "description", c.description,
            "cover", c.cover, "imageText", c.imageText, "onShelf", 1, "createTime", c.createTime);
      }
      case "GET chapter/list/{}": {
        auth(r, false);
        Course c = course(r.id());
        return c.chapters.stream().map(ch -> m("id", ch.id, "courseId", c.id, "createTime", ch.createTime)).collect(Collectors.toList());
      }
      case "POST section/list": {
        User u = auth(r, false);
        Course c = course(r.l("courseId", 0));
        Chapter ch = c.chapters.stream().filter(x -> x.id == r.i("chapterId", 0)).findFirst().orElseThrow(() -> new Fail(ERR, "章节不存在"));
        return ch.lessons.stream().map(l -> m("id", l.id, "chapterId", l.chapterId, "courseId", l.courseId, "cover", l.cover,
            "freeLook", l.freeLook, "lockStatus", lock(u, l.courseId), "orderNum", l.orderNum, "sectionName", l.sectionName,
            "studyStatus", studied(u, l))).collect(Collectors.toList());
      }
      case "GET section/details/{}": {
        auth(r, false);
        Lesson l = lesson(r.id());
        return m("id", l.id, "courseId", l.courseId, "chapterId", l.chapterId, "sectionName", l.sectionName, "cover", l.cover,
            "imageText", l.imageText, "worksCount", works.values().stream().filter(w -> w.sectionId == l.id).count());
      }
      case "GET section/classBegins/{}": return classBegins(lesson(r.id()), auth(r, false));
      case "POST section/study": {       // CourseVideoVModel's keys are unknown: sectionId, lessonId or id
        User u = auth(r, true);
        Lesson l = lesson(num(r.s("sectionId") != null ? r.s("sectionId") : r.s("lessonId") != null ? r.s("lessonId") : r.s("id"), 0, "sectionId"));
        if (!open(l, u)) throw new Fail(ERR, "你还没有解锁该课程");
        u.studied.add(l.id);
        return null;
      }
      case "POST message/unread/{}": {
        User u = auth(r, false);
        long courseId = r.id();
        return u != null && messages.stream().anyMatch(x -> x.ownerId == u.id && x.courseId == courseId && !x.read);
      }
      case "POST message/list": {
        User u = auth(r, true);
        List<Object> mine = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
          Message x = messages.get(i);
          if (x.ownerId == u.id) mine.add(m("id", x.id, "courseId", x.courseId, "chapterId", x.chapterId, "sectionId", x.sectionId,
              "worksId", String.valueOf(x.worksId), "ownerId", x.ownerId, "isRead", x.read ? 1 : 0, "createTime", x.createTime));
        }
        int no = Math.max(1, r.i("page", 1)), size = Math.max(1, r.i("size", 20));
        return m("pageNo", no, "pageSize", size, "totalPage", (mine.size() + size - 1) / size, "totalRecord", mine.size(),
            "offset", (no - 1) * size, "pageStart", (no - 1) * size, "list", page(mine, r));
      }
      // --- purchase check
      case "POST checkExchangeCode": {
        Course c = courses.get(exchangeCode(auth(r, true), r.s("code"))[0]);
        return m("courseId", c.id, "code", r.s("code").trim(), "cover", c.cover, "name", c.courseName, "courseName", c.courseName);
      }
      case "POST exchangeCourse": {
        User u = auth(r, true);
        int[] code = exchangeCode(u, r.s("code"));
        code[1] = u.id;
        u.unlocked.add(code[0]);
        System.out.println("[apiserver] user " + u.id + " unlocked course " + code[0]);
        return null;
      }
      case "POST pdf/listByCourse": {
        User u = auth(r, true);
        Course c = course(r.l("courseId", 0));
        if (lock(u, c.id) == 0) throw new Fail(ERR, "你还没有解锁该课程");
        return c.pdfs.stream().map(p -> m("id", p.id, "courseId", c.id, "pdfCover", p.pdfCover, "pdfFile", p.pdfFile,
            "pdfName", p.pdfName, "images", p.images)).collect(Collectors.toList());
      }
      // --- uploads (multipart)
      case "POST uploadImages": {
        auth(r, true);
        List<Object> out = new ArrayList<>();
        for (Media.Part part : r.parts) {
          if (!"fileList".equals(part.name) || part.data.length == 0) continue;
          String url = store(part, "jpg");
          int[] wh = Objects.requireNonNullElse(Media.imageSize(part.data), new int[] {750, 750});
          out.add(m("urlStr", url, "width", String.valueOf(wh[0]), "height", String.valueOf(wh[1]), "cover", url, "video", ""));
        }
        if (out.isEmpty()) throw new Fail(ERR, "请选择图片");
        return out;
      }
      case "POST uploadVideo": {
        auth(r, true);
        Media.Part part = r.parts.stream().filter(x -> "file".equals(x.name) && x.data.length > 0).findFirst()
            .orElseThrow(() -> new Fail(ERR, "请选择视频"));
        String url = store(part, "mp4");     // no first frame to take: the cover is a placeholder
        return m("video", url, "cover", base + "media/img/720x1280/cover-" + nextId++ + ".png", "width", "720", "height", "1280", "urlStr", url);
      }
      // --- works
      case "POST works/publishingWorks": return publish(r, auth(r, true));
      case "POST works/worksOfSquare": return feed(r, auth(r, false), w -> true);
      case "POST works/worksOfSection": {
        User u = auth(r, false);
        Lesson l = lesson(r.l("sectionId", 0));
        Map<String, Object> out = feed(r, u, w -> w.sectionId == l.id);
        Work mine = ownWork(u, l.id);
        out.put("chapterId", l.chapterId);
        out.put("worksId", mine == null ? "0" : String.valueOf(mine.id));
        return out;
      }
      case "POST works/myWorksList": {    // one block per chapter, one item per lesson (its work, or "0")
        User u = auth(r, true);
        List<Object> out = new ArrayList<>();
        for (Chapter ch : course(r.l("courseId", 0)).chapters) {
          List<Object> items = new ArrayList<>();
          for (Lesson l : ch.lessons) {
            Work w = ownWork(u, l.id);
            int[] wh = size(l.cover);
            items.add(w != null ? item(w, u) : m("worksId", "0", "sectionId", l.id, "sectionName", l.sectionName, "cover", l.cover,
                "width", wh[0], "height", wh[1], "praseCount", 0, "browseCount", 0, "commentCount", 0, "freeLook", l.freeLook,
                "lockStatus", lock(u, l.courseId), "worksType", 0, "courseId", l.courseId, "chapterId", l.chapterId, "liked", 0, "hasRead", 0));
          }
          out.add(m("chapterId", ch.id, "list", items));
        }
        return page(out, r);
      }
      case "POST works/details": {
        User u = auth(r, false);
        Work w = work(r.s("worksId"));
        w.browseCount++;
        if (u != null && u.id == w.ownerId) messages.forEach(x -> x.read |= x.worksId == w.id);
        Lesson l = lessons.get(w.sectionId);
        User o = user(w.ownerId);
        int own = u != null && u.id == w.ownerId ? 1 : 0;
        return m("ownerId", w.ownerId, "chapterId", l.chapterId, "sectionId", l.id, "worksId", String.valueOf(w.id), "courseId", l.courseId,
            "content", w.content, "cover", w.cover, "createTime", w.createTime, "width", w.width, "height", w.height,
            "liked", liked(w.likes, u), "praseCount", w.likes.size(), "browseCount", w.browseCount, "worksCommentCount", w.comments.size(),
            "worksType", w.worksType, "worksUrl", w.worksUrl, "userName", name(o), "isAuthor", own, "isOwner", own, "portrait", o.portrait);
      }
      case "PUT works/like/{}": toggle(work(r.pathId).likes, auth(r, true)); return null;
      case "PUT works/commentLike/{}": toggle(comment(r.pathId, null).likes, auth(r, true)); return null;
      case "PUT works/commentReplyLike/{}": toggle(reply(r.pathId, null).likes, auth(r, true)); return null;
      case "DELETE works/delete/{}": {
        User u = auth(r, true);
        Work w = work(r.pathId);
        if (w.ownerId != u.id) throw new Fail(ERR, "只能删除自己的作品");
        works.remove(w.id);
        for (Comment c : w.comments) removeComment(c);
        messages.removeIf(x -> x.worksId == w.id);
        return null;
      }
      case "POST works/commentList": {    // teachers' comments first, then newest first; paged after (maxCommentId, isTeacher)
        User u = auth(r, false);
        List<Comment> all = new ArrayList<>(work(r.s("worksId")).comments);
        all.sort(Comparator.comparingInt((Comment c) -> -teacher(c.ownerId)).thenComparingLong(c -> -c.id));
        if (r.s("maxCommentId") != null) {
          boolean none = r.s("maxCommentId").trim().isEmpty();
          long id = r.l("maxCommentId", 0);
          int group = r.i("isTeacher", 0) == 1 ? 0 : 1;
          all.removeIf(c -> none || 1 - teacher(c.ownerId) < group || 1 - teacher(c.ownerId) == group && c.id >= id);
        }
        List<Comment> page = all.subList(0, Math.min(all.size(), Math.max(1, r.i("size", 10))));
        Comment last = page.isEmpty() ? null : page.get(page.size() - 1);
        return m("maxCommentId", last == null ? "" : String.valueOf(last.id), "isTeacher", last == null ? -1 : teacher(last.ownerId),
            "list", page.stream().map(c -> comment(c, u)).collect(Collectors.toList()));
      }
      case "POST works/addComment": {
        User u = auth(r, true);
        Work w = work(r.s("worksId"));
        Comment c = new Comment();
        c.id = nextId++; c.createTime = now(); c.ownerId = u.id; c.content = r.need("content"); c.work = w;
        w.comments.add(c);
        comments.put(c.id, c);
        notifyOwner(w, u);
        return m("commentId", String.valueOf(c.id), "createTime", c.createTime);
      }
      case "POST works/commentReplyList/reload": return comment(comment(r.s("commentId"), work(r.s("worksId"))), auth(r, false));
      case "POST works/addCommentReply": {
        User u = auth(r, true);
        Comment c = comment(r.s("commentId"), work(r.s("worksId")));
        Reply x = new Reply();
        x.id = nextId++; x.createTime = now(); x.ownerId = u.id; x.content = r.need("content"); x.comment = c;
        x.replyUserId = r.i("replyUserId", c.ownerId);
        c.replies.add(x);
        replies.put(x.id, x);
        notifyOwner(c.work, u);
        return reply(x, u);
      }
      case "POST works/commentReplyList": {   // the comment, then its replies newest first, paged below minCommentReplyId
        User u = auth(r, false);
        Comment c = comment(r.s("commentId"), work(r.s("worksId")));
        List<Reply> all = newestFirst(c.replies);
        long min = r.l("minCommentReplyId", 0);
        if (r.s("minCommentReplyId") != null) all.removeIf(x -> x.id >= min);
        List<Reply> page = all.subList(0, Math.min(all.size(), Math.max(1, r.i("size", 10))));
        User o = user(c.ownerId);
        return m("ownerId", o.id, "userName", name(o), "portrait", nz(o.portrait), "content", c.content, "createTime", c.createTime,
            "liked", liked(c.likes, u), "isOwner", u != null && u.id == o.id ? 1 : 0, "isTeacher", teacher(o.id),
            "praseCount", c.likes.size(), "maxCommentId", String.valueOf(c.id), "worksCommentLikeCount", String.valueOf(c.likes.size()),
            "commentReplyCount", String.valueOf(c.replies.size()),
            "minCommentReplyId", page.isEmpty() ? "0" : String.valueOf(page.get(page.size() - 1).id),
            "maxCommentReplyId", c.replies.isEmpty() ? "0" : String.valueOf(newestFirst(c.replies).get(0).id),
            "dbCommentReplyList", page.stream().map(x -> reply(x, u)).collect(Collectors.toList()));
      }
      case "DELETE works/deleteComment": {
        User u = auth(r, true);
        Comment c = comment(r.s("commentId"), work(r.s("worksId")));
        if (c.ownerId != u.id) throw new Fail(ERR, "只能删除自己的评论");
        c.work.comments.remove(c);
        removeComment(c);
        return null;
      }
      case "DELETE works/deleteCommentReply": {
        User u = auth(r, true);
        Reply x = reply(r.s("commentReplyId"), comment(r.s("commentId"), work(r.s("worksId"))));
        if (x.ownerId != u.id) throw new Fail(ERR, "只能删除自己的回复");
        x.comment.replies.remove(x);
        replies.remove(x.id);
        return null;
      }
      default: throw new Fail(404, "no such endpoint: " + r.method + " v1/api/" + r.path);
    }
  }

  // ---- users, tokens, SMS

  /** The token's user; a token replaced by a newer login answers 90001, an unknown one 90000. */
  private User auth(Req r, boolean required) {
    if (r.token == null || r.token.isEmpty()) {
      if (required) throw new Fail(EXPIRED, "请先登录");
      return null;
    }
    Integer id = tokens.get(r.token);
    if (id == null) throw new Fail(EXPIRED, "登录已过期，请重新登录");
    User u = users.get(id);
    if (!r.token.equals(u.token)) throw new Fail(OTHER_DEVICE, "你的账号已在其他设备登录");
    return u;
  }

  private User issueToken(User u) {
    byte[] b = new byte[16];
    random.nextBytes(b);
    StringBuilder t = new StringBuilder();
    for (byte x : b) t.append(String.format("%02x", x));
    u.token = t.toString();
    tokens.put(u.token, u.id);
    return u;
  }

  private void sendSms(String purpose, String mobile) {
    if (!mobile.matches("1\\d{10}")) throw new Fail(ERR, "请输入正确的手机号");
    String code = String.format("%06d", random.nextInt(1_000_000));
    smsCodes.put(purpose + ":" + mobile, code);
    System.out.println("[apiserver] SMS code for " + mobile + ": " + code);
  }

  private void useSms(String purpose, String mobile, String code) {
    String want = smsCodes.get(purpose + ":" + mobile);
    if (want == null || code == null || !want.equals(code.trim())) throw new Fail(ERR, "验证码错误");
    smsCodes.remove(purpose + ":" + mobile);
  }

  private User newUser(String mobile) {
    User u = new User();
    u.id = (int) nextUserId++; u.mobile = mobile; u.createTime = now();
    users.put(u.id, u);
    return u;
  }

  private void bindWechat(User u, Req r) {
    u.wechatId = r.need("thirdpartyId");
    if (u.userName == null && !nz(r.s("userName")).isEmpty()) u.userName = r.s("userName");
    if (u.portrait == null && !nz(r.s("portrait")).isEmpty()) u.portrait = r.s("portrait");
    if (r.s("sex") != null) u.sex = r.i("sex", 1) == 2 ? 2 : 1;
  }

  private User byMobile(String mobile) {
    return users.values().stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
  }

  private User byWechat(String id) {
    return users.values().stream().filter(u -> id.equals(u.wechatId)).findFirst().orElse(null);
  }

  /** UserInfoEntity; the phone masked as 138****0000. */
  private Map<String, Object> userInfo(User u) {
    String mobile = nz(u.mobile).length() == 11 ? u.mobile.substring(0, 3) + "****" + u.mobile.substring(7) : u.mobile;
    return m("token", u.token, "ownerId", String.valueOf(u.id), "userName", u.userName, "mobile", mobile, "sex", u.sex,
        "portrait", u.portrait, "hasVx", u.wechatId != null ? 1 : 0, "createTime", u.createTime);
  }

  private User user(int id) {
    User u = users.get(id);
    if (u != null) return u;
    u = new User();
    u.id = id;
    return u;
  }

  private static String name(User u) { return nz(u.userName).isEmpty() ? "小蜂鸟" + u.id : u.userName; }
  private int teacher(int userId) { return user(userId).teacher ? 1 : 0; }

  // ---- courses and locks

  private Course course(long id) {
    Course c = courses.get((int) id);
    if (c == null) throw new Fail(ERR, "课程不存在");
    return c;
  }

  private Lesson lesson(long id) {
    Lesson l = lessons.get((int) id);
    if (l == null) throw new Fail(ERR, "课程不存在");
    return l;
  }

  /** lockStatus: 1 when this user unlocked the course with an exchange code, else 0. */
  private static int lock(User u, int courseId) { return u != null && u.unlocked.contains(courseId) ? 1 : 0; }
  private static boolean open(Lesson l, User u) { return l.freeLook == 1 || lock(u, l.courseId) == 1; }
  private static int studied(User u, Lesson l) { return u != null && u.studied.contains(l.id) ? 1 : 0; }

  /** LessonStartEntity: the video and its nodes only for a free-look lesson or an unlocked course. */
  private Map<String, Object> classBegins(Lesson l, User u) {
    Video v = seed.classBegins;
    String id = String.valueOf(l.id);
    Map<String, Object> out = m("id", l.id, "chapterId", l.chapterId, "courseId", l.courseId, "sectionId", l.id, "cover", l.cover,
        "createTime", l.createTime, "videoName", l.sectionName, "videoBgm", v.videoBgm.replace("{id}", id), "videoBgmName", v.videoBgmName,
        "studyStatus", studied(u, l), "lockStatus", lock(u, l.courseId));
    if (open(l, u)) {
      out.put("videoFile", v.videoFile.replace("{id}", id));
      List<Object> nodes = new ArrayList<>();
      for (Map<String, String> n : v.nodes) {
        nodes.add(m("id", l.id * 100 + nodes.size() + 1, "videoId", l.id, "audio", n.get("audio").replace("{id}", id),
            "audioName", n.get("audioName"), "createTime", l.createTime, "nodeTime", n.get("nodeTime"),
            "replayTime", n.get("replayTime"), "tips", n.get("tips")));
      }
      out.put("videoNodeList", nodes);
    }
    return out;
  }

  /** A code registered by a test, not yet redeemed, for a course this user has not unlocked: {courseId, usedBy}. */
  private int[] exchangeCode(User u, String code) {
    if (code == null || code.trim().isEmpty()) throw new Fail(ERR, "请输入兑换码");
    int[] c = exchangeCodes.get(code.trim());
    if (c == null) throw new Fail(ERR, "兑换码无效");
    if (c[1] != 0) throw new Fail(ERR, "兑换码已被使用");
    if (u.unlocked.contains(c[0])) throw new Fail(ERR, "你已解锁该课程");
    return c;
  }

  // ---- works, comments, replies

  private Work work(String id) {
    Work w = works.get(num(id, 0, "worksId"));
    if (w == null) throw new Fail(GONE, "作品不存在或已被删除");
    return w;
  }

  private Comment comment(String id, Work w) {
    Comment c = comments.get(num(id, 0, "commentId"));
    if (c == null || w != null && c.work != w) throw new Fail(GONE, "评论不存在或已被删除");
    return c;
  }

  private Reply reply(String id, Comment c) {
    Reply x = replies.get(num(id, 0, "commentReplyId"));
    if (x == null || c != null && x.comment != c) throw new Fail(GONE, "回复不存在或已被删除");
    return x;
  }

  private Work ownWork(User u, int lessonId) {
    return u == null ? null : works.values().stream().filter(w -> w.ownerId == u.id && w.sectionId == lessonId).findFirst().orElse(null);
  }

  /** Newest first, paged by maxWorksId: the next page holds the works older than the last one sent ("" = no more). */
  private Map<String, Object> feed(Req r, User u, Predicate<Work> filter) {
    String cursor = r.s("maxWorksId");
    long before = cursor == null ? Long.MAX_VALUE : num(cursor, 0, "maxWorksId");
    List<Work> page = works.descendingMap().values().stream().filter(w -> w.id < before && filter.test(w))
        .limit(Math.max(1, r.i("size", 10))).collect(Collectors.toList());
    return m("maxWorksId", page.isEmpty() ? "" : String.valueOf(page.get(page.size() - 1).id),
        "list", page.stream().map(w -> item(w, u)).collect(Collectors.toList()));
  }

  /** ProductionItemEntity. */
  private Map<String, Object> item(Work w, User u) {
    Lesson l = lessons.get(w.sectionId);
    User o = user(w.ownerId);
    boolean unread = u != null && messages.stream().anyMatch(x -> x.ownerId == u.id && x.worksId == w.id && !x.read);
    return m("worksId", String.valueOf(w.id), "sectionId", l.id, "sectionName", l.sectionName, "cover", w.cover, "width", w.width,
        "height", w.height, "praseCount", w.likes.size(), "browseCount", w.browseCount, "commentCount", w.comments.size(),
        "freeLook", l.freeLook, "lockStatus", lock(u, l.courseId), "worksType", w.worksType, "courseId", l.courseId,
        "chapterId", l.chapterId, "liked", liked(w.likes, u), "content", w.content, "portrait", o.portrait, "userName", name(o),
        "hasRead", unread ? 1 : 0);
  }

  /** CommentItemEntity, with its two newest replies. */
  private Map<String, Object> comment(Comment c, User u) {
    User o = user(c.ownerId);
    List<Reply> rs = newestFirst(c.replies);
    return m("commentId", String.valueOf(c.id), "content", c.content, "createTime", c.createTime, "ownerId", o.id,
        "portrait", nz(o.portrait), "praseCount", c.likes.size(), "replyListTotal", rs.size(), "userName", name(o),
        "worksId", String.valueOf(c.work.id), "isTeacher", teacher(o.id), "isOwner", u != null && u.id == o.id ? 1 : 0,
        "liked", liked(c.likes, u), "commentReplyList", rs.stream().limit(2).map(x -> reply(x, u)).collect(Collectors.toList()));
  }

  /** CommentReplyItemEntity. */
  private Map<String, Object> reply(Reply x, User u) {
    User o = user(x.ownerId), to = user(x.replyUserId);
    return m("commentReplyId", String.valueOf(x.id), "commentId", String.valueOf(x.comment.id), "content", x.content,
        "createTime", x.createTime, "ownerId", o.id, "portrait", nz(o.portrait), "praseCount", x.likes.size(),
        "replyUserName", name(to), "userName", name(o), "isTeacher", teacher(o.id), "isOwner", u != null && u.id == o.id ? 1 : 0,
        "liked", liked(x.likes, u), "replyUserIsTeacher", teacher(to.id), "worksId", String.valueOf(x.comment.work.id));
  }

  private static List<Reply> newestFirst(List<Reply> list) {
    List<Reply> out = new ArrayList<>(list);
    out.sort(Comparator.comparingLong(x -> -x.id));
    return out;
  }

  private void removeComment(Comment c) {
    comments.remove(c.id);
    for (Reply x : c.replies) replies.remove(x.id);
  }

  private void notifyOwner(Work w, User from) {
    if (w.ownerId == from.id) return;
    Lesson l = lessons.get(w.sectionId);
    Message x = new Message();
    x.id = nextId++; x.createTime = now(); x.worksId = w.id; x.ownerId = w.ownerId;
    x.courseId = l.courseId; x.chapterId = l.chapterId; x.sectionId = l.id;
    messages.add(x);
  }

  /**
   * The user's one work for a lesson, from what the publish screen sends (keys as inferred in missing_user.md):
   * sectionId, content, worksType (0 images / 1 video), worksUrl (comma list), cover, width, height.
   */
  private Object publish(Req r, User u) {
    Lesson l = lesson(r.l("sectionId", r.l("lessonId", 0)));
    if (!open(l, u)) throw new Fail(ERR, "你还没有解锁该课程");
    if (ownWork(u, l.id) != null) throw new Fail(ERR, "你已发表过本节课的作品");
    Work w = new Work();
    w.id = nextId++; w.createTime = now(); w.ownerId = u.id; w.sectionId = l.id;
    w.content = r.need("content");
    w.worksType = r.i("worksType", 0) == 1 ? 1 : 0;
    w.worksUrl = r.need("worksUrl");
    w.cover = !nz(r.s("cover")).isEmpty() ? r.s("cover") : w.worksType == 0 ? w.worksUrl.split(",")[0].trim() : l.cover;
    byte[] img = w.cover.startsWith(base) ? files.get(w.cover.substring(base.length())) : null;
    int[] wh = img != null && Media.imageSize(img) != null ? Media.imageSize(img) : size(w.cover);
    w.width = r.i("width", wh[0]);
    w.height = r.i("height", wh[1]);
    works.put(w.id, w);
    return m("worksId", String.valueOf(w.id));
  }

  private String store(Media.Part part, String ext) {
    String name = nz(part.filename);
    if (name.contains(".")) ext = name.substring(name.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "");
    String path = "upload/" + nextId++ + "." + (ext.isEmpty() ? "bin" : ext);
    files.put(path, part.data);
    fileTypes.put(path, part.contentType != null ? part.contentType : "application/octet-stream");
    return base + path;
  }

  // ---- small helpers

  private static Map<String, Object> m(Object... kv) {
    Map<String, Object> out = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
    return out;
  }

  /** Slices by page (from 1) and size when the request has both. */
  private static List<Object> page(List<Object> list, Req r) {
    if (r.s("page") == null || r.s("size") == null) return list;
    int size = Math.max(1, r.i("size", 10)), from = (Math.max(1, r.i("page", 1)) - 1) * size;
    return from >= list.size() ? List.of() : list.subList(from, Math.min(list.size(), from + size));
  }

  private static int liked(Set<Integer> likes, User u) { return u != null && likes.contains(u.id) ? 1 : 0; }
  private static void toggle(Set<Integer> likes, User u) { if (!likes.remove(u.id)) likes.add(u.id); }
  private static String nz(String s) { return s == null ? "" : s; }
  private static long now() { return System.currentTimeMillis() / 1000; }

  /** Width and height from a media/img/WxH/ URL, else 750 x 750. */
  private static int[] size(String url) {
    Matcher s = SIZE.matcher(nz(url));
    return s.find() ? new int[] {Integer.parseInt(s.group(1)), Integer.parseInt(s.group(2))} : new int[] {750, 750};
  }

  /** Compares dotted versions numerically ("2.0.7" < "2.1.0"). */
  static int compareVersions(String a, String b) {
    String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      long p = i < x.length ? num(x[i].replaceAll("\\D", ""), 0, "version") : 0;
      long q = i < y.length ? num(y[i].replaceAll("\\D", ""), 0, "version") : 0;
      if (p != q) return Long.compare(p, q);
    }
    return 0;
  }
}
