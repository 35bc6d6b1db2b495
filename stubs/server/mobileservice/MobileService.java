/*
 * Stand-in for the app's web service, MobileService.svc (the server behind ExtraClass.url and
 * ExtraClass.urlCall). It runs on this machine only, with the JDK's own HTTP server, serves the data
 * in stubs/server/mobileservice-data.json, keeps the uploaded ratings and calls in memory and prints
 * each request it serves. Tests call start(0) and stop(); main runs it on port 8089 (or args[0]).
 */
package mobileservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MobileService {

    static final String DATA_FILE = "stubs/server/mobileservice-data.json";
    static final String ROOT = "/MobileService.svc/";
    // Rating forms are open from this many days before to this many days after the requested date.
    static final int FORM_DAYS = 30;

    final HttpServer server;
    final JsonObject data;
    // Stored ratings by rep, date and shift session; stored calls as their JSON text.
    final Map<String, JsonObject> ratings = new HashMap<String, JsonObject>();
    final Set<String> calls = new HashSet<String>();

    MobileService(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static MobileService start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final MobileService service = new MobileService(server, loadData());
        server.createContext(ROOT, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                service.handle(exchange);
            }
        });
        server.start();
        return service;
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        MobileService service = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("MobileService stand-in listening at " + service.url());
    }

    static JsonObject loadData() throws IOException {
        File file = new File(DATA_FILE);
        InputStream in = file.exists() ? new FileInputStream(file)
                : MobileService.class.getResourceAsStream("/mobileservice-data.json");
        return JsonParser.parseString(read(in)).getAsJsonObject();
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        System.out.println("MobileService " + exchange.getRequestMethod() + " " + path);
        String[] p = path.substring(ROOT.length()).split("/");
        int status = 200;
        String reply;
        try {
            if (p[0].equals("LoginUser")) {
                reply = loginUser(p[1]);
            } else if (p[0].equals("DownloadFileForFLM")) {
                reply = downloadFile(p[1], p[2]);
            } else if (p[0].equals("GetGCMNotificationHistory")) {
                reply = notifications(p[1], Integer.parseInt(p[2]), Integer.parseInt(p[3]));
            } else if (p[0].equals("UploadRatingData")) {
                reply = uploadRatings(read(exchange.getRequestBody()));
            } else if (p[0].equals("UploadCallsData")) {
                reply = uploadCalls(read(exchange.getRequestBody()));
            } else {
                status = 404;
                reply = "No such endpoint";
            }
        } catch (Exception e) {
            status = 400;
            reply = String.valueOf(e);
        }
        byte[] bytes = reply.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type",
                p[0].equals("DownloadFileForFLM") ? "text/xml; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    static String text(JsonElement item, String key) {
        return item.getAsJsonObject().get(key).getAsString();
    }

    static JsonObject pick(JsonElement item, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            picked.add(key, item.getAsJsonObject().get(key));
        }
        return picked;
    }

    // The manager with this mobile number as [{EmployeeId, EmployeeName}], or [].
    String loginUser(String mobileNumber) {
        JsonArray found = new JsonArray();
        for (JsonElement manager : list("managers")) {
            if (text(manager, "MobileNumber").equals(mobileNumber.trim())) {
                found.add(pick(manager, "EmployeeId", "EmployeeName"));
            }
        }
        return found.toString();
    }

    // One XML <Data> element with a child per table, each holding URL-encoded JSON.
    String downloadFile(String empid, String date) throws Exception {
        JsonArray reps = new JsonArray();
        Set<String> repIds = new HashSet<String>();
        for (JsonElement rep : list("reps")) {
            if (text(rep, "ManagerId").equals(empid)) {
                reps.add(pick(rep, "EmployeeId", "EmployeeName"));
                repIds.add(text(rep, "EmployeeId"));
            }
        }
        JsonArray bricks = new JsonArray();
        Map<String, String> brickNames = new HashMap<String, String>();
        for (JsonElement brick : list("bricks")) {
            if (repIds.contains(text(brick, "EmployeeId"))) {
                bricks.add(brick);
                brickNames.put(text(brick, "BrickId"), text(brick, "BrickName"));
            }
        }
        JsonArray doctors = new JsonArray();
        Map<String, JsonElement> doctorsById = new HashMap<String, JsonElement>();
        for (JsonElement doctor : list("doctors")) {
            if (brickNames.containsKey(text(doctor, "BrickId"))) {
                doctors.add(doctor);
                doctorsById.put(text(doctor, "DoctorId"), doctor);
            }
        }
        // Each visit is one text: DoctorId - Date - Name - CallType - Address - Brick.
        JsonArray visits = new JsonArray();
        for (JsonElement visit : list("visits")) {
            JsonElement doctor = doctorsById.get(text(visit, "DoctorId"));
            if (doctor != null) {
                JsonObject row = new JsonObject();
                row.addProperty("Data", text(doctor, "DoctorId") + " - " + text(visit, "Date") + " - "
                        + text(doctor, "FirstName") + " - " + text(visit, "CallType") + " - "
                        + text(doctor, "Address1") + " - " + brickNames.get(text(doctor, "BrickId")));
                visits.add(row);
            }
        }
        JsonObject doctorData = new JsonObject();
        doctorData.addProperty("DocData", doctors.toString());
        doctorData.addProperty("VisitData", visits.size() == 0 ? "" : visits.toString());
        JsonArray allDoctors = new JsonArray();
        allDoctors.add(doctorData);

        JsonArray predays = new JsonArray();
        for (JsonElement manager : list("managers")) {
            if (text(manager, "EmployeeId").equals(empid)) {
                JsonObject row = new JsonObject();
                row.addProperty("pree_days", text(manager, "predays"));
                predays.add(row);
            }
        }

        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><Data>");
        table(xml, "GetAllDoctors", allDoctors);
        table(xml, "predays", predays);
        table(xml, "GetMedRepsByManagerID", reps);
        table(xml, "GetAllShiftSession", list("shiftSessions"));
        table(xml, "GetAllNumberOfCalls", list("numberOfCalls"));
        table(xml, "GetAllTypeOfWorking", list("typesOfWorking"));
        table(xml, "GetAllScaleDefinition", list("scale"));
        table(xml, "GetAllTowns", list("towns"));
        table(xml, "GetAllBricks", bricks);
        table(xml, "GetAllRatingData", ratingData(new SimpleDateFormat("MM-dd-yyyy").parse(date)));
        return xml.append("</Data>").toString();
    }

    static void table(StringBuilder xml, String name, JsonArray rows) throws IOException {
        xml.append('<').append(name).append('>').append(URLEncoder.encode(rows.toString(), "UTF-8"))
                .append("</").append(name).append('>');
    }

    // [{RatingForms, Questions, Answers}], each a JSON text; every question gets one "rb" answer per star.
    JsonArray ratingData(Date day) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        calendar.add(Calendar.DAY_OF_MONTH, -FORM_DAYS);
        String start = format.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, 2 * FORM_DAYS);
        String end = format.format(calendar.getTime());

        JsonArray forms = new JsonArray();
        for (JsonElement form : list("ratingForms")) {
            int questions = 0;
            for (JsonElement question : list("questions")) {
                if (text(question, "RatingFormId").equals(text(form, "RatingFormId"))) {
                    questions++;
                }
            }
            JsonObject row = pick(form, "RatingFormId", "RatingFormName");
            row.addProperty("RatingFormDescription", String.valueOf(questions));
            row.addProperty("StartDate", start);
            row.addProperty("EndDate", end);
            forms.add(row);
        }
        JsonArray answers = new JsonArray();
        for (JsonElement question : list("questions")) {
            for (JsonElement star : list("stars")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("AnswerId", text(question, "QuestionID") + text(star, "Answer"));
                answer.addProperty("Answer", text(star, "Answer"));
                answer.addProperty("Type", "rb");
                answer.addProperty("IsEditable", "0");
                answer.addProperty("AnswerTooltip", text(star, "AnswerTooltip"));
                answer.addProperty("QuestionId", text(question, "QuestionID"));
                answers.add(answer);
            }
        }
        JsonObject ratingData = new JsonObject();
        ratingData.addProperty("RatingForms", forms.toString());
        ratingData.addProperty("Questions", list("questions").toString());
        ratingData.addProperty("Answers", answers.toString());
        JsonArray rows = new JsonArray();
        rows.add(ratingData);
        return rows;
    }

    // The employee's notifications with an ID above the cursor, in ID order, at most count of them.
    String notifications(String empid, int lastRecordId, int count) {
        List<JsonElement> found = new ArrayList<JsonElement>();
        for (JsonElement notification : list("notifications")) {
            if (text(notification, "EmployeeId").equals(empid)
                    && notification.getAsJsonObject().get("ID").getAsInt() > lastRecordId) {
                found.add(pick(notification, "ID", "MessageTitle", "MessageBody", "BroadcastTime", "MessageCode"));
            }
        }
        Collections.sort(found, new Comparator<JsonElement>() {
            @Override
            public int compare(JsonElement a, JsonElement b) {
                return Integer.compare(a.getAsJsonObject().get("ID").getAsInt(), b.getAsJsonObject().get("ID").getAsInt());
            }
        });
        JsonArray page = new JsonArray();
        for (int i = 0; i < found.size() && i < count; i++) {
            page.add(found.get(i));
        }
        return page.toString();
    }

    // Each rating is stored unless one for the same rep, date and shift session is stored already.
    String uploadRatings(String body) {
        JsonArray replies = new JsonArray();
        for (JsonElement rating : JsonParser.parseString(body).getAsJsonArray()) {
            JsonObject r = rating.getAsJsonObject();
            String key = r.get("RatingFor") + "|" + r.get("DateTime") + "|" + r.get("ShiftSession");
            boolean isNew = !ratings.containsKey(key);
            if (isNew) {
                ratings.put(key, r);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("isInsertedSuccessfully", isNew);
            reply.addProperty("ResponseMessage", isNew ? "DataSaved" : "RatingWithSameShiftAlreadyExists");
            replies.add(reply);
        }
        return quoted(replies);
    }

    // Each call is stored unless the same call is stored already; CallNo is its place in the list.
    String uploadCalls(String body) {
        JsonArray replies = new JsonArray();
        JsonArray posted = JsonParser.parseString(body).getAsJsonArray();
        for (int i = 0; i < posted.size(); i++) {
            boolean isNew = calls.add(posted.get(i).toString());
            JsonObject reply = new JsonObject();
            reply.addProperty("isExecutedSuccessfully", isNew);
            reply.addProperty("CallResponseMessage", isNew ? "CallSaved" : "Already Executed");
            reply.addProperty("CallNo", i);
            replies.add(reply);
        }
        return quoted(replies);
    }

    // The reply as a JSON string literal, the way the client unwraps it.
    static String quoted(JsonArray replies) {
        return new Gson().toJson(replies.toString());
    }
}
