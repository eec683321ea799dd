// Replacement for the app's backend, which can't be had: the My tab (business card, personal info, addresses, authentication, family members).
package healthserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import static healthserver.Router.REFUSED;
import static healthserver.State.str;

/**
 * The endpoints of the My tab's profile jobs, and the stand-in for the Tencent Youtu ID-card OCR
 * (a cloud service that can't be had here): POST /youtu/ocrapi/idcardocr with a JSON body
 * {app_id, image (base64), card_type (0 front, 1 back)} answers the seed's sample card for any
 * picture that decodes as an image, and the service's "not recognised" code -7001 otherwise.
 */
final class MyArea {
    /** Youtu's error code for a picture in which no ID card was found. */
    static final int NOT_RECOGNISED = -7001;

    private final State state;

    MyArea(Router router, State state) {
        this.state = state;
        router.put("PublicAPI/MyCard", this::myCard);
        router.put("ResidentApp/ModifyPersonalInfo", this::modifyPersonalInfo);
        router.put("ResidentApp/SelectMyAddress", this::addresses);
        router.put("ResidentApp/AddModifyMyAddress", this::saveAddress);
        router.put("ResidentApp/DelMyAddress", this::deleteAddress);
        router.put("PublicAPI/GetDivisions", this::divisions);
        router.put("PublicAPI/GetAdInfosByAdcode", this::divisionChain);
        router.put("ResidentApp/Authentication", this::authentication);
        router.put("ResidentApp/MyFamilyMember", this::familyMembers);
        router.put("ResidentApp/ChangeFamilyInfo", r -> changeFamilyMember(router, r));
        router.put("PublicAPI/SocialRelationship", this::relationships);
        router.put("ResidentApp/AddMyFamilyMember", this::addFamilyMember);
        router.page("/youtu/ocrapi/idcardocr", this::ocr);
    }

    /** The user's card: name, sex, address and a QR code (made here) that a doctor's app scans. */
    private JsonElement myCard(Router.Req r) {
        JsonObject u = r.user();
        String name = "card_" + str(u, "person_id").replaceAll("[^A-Za-z0-9]", "") + ".png";
        JsonObject code = new JsonObject();
        code.addProperty("id", str(u, "person_id"));
        code.addProperty("type", "1");
        code.addProperty("pid", str(u, "empi"));
        try {
            BitMatrix matrix = new QRCodeWriter().encode(code.toString(), BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            Files.createDirectories(HealthServer.UPLOADS);
            ImageIO.write(image, "png", HealthServer.UPLOADS.resolve(name).toFile());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject card = new JsonObject();
        card.addProperty("member_name", name(u));
        // MyBusinessActivity shows member_relation as the avatar
        card.addProperty("member_relation", r.abs(str(u, "avatar")));
        card.addProperty("member_sex", Router.gender(u));
        card.addProperty("qr_code", r.base + "uploads/" + name);
        card.addProperty("address", str(u, "address"));
        return card;
    }

    /** Fields key (avatar, nickname, height, weight) and value. */
    private JsonElement modifyPersonalInfo(Router.Req r) {
        JsonObject u = r.user();
        String value = r.p("value");
        switch (r.p("key")) {
            case "avatar":
                u.addProperty("avatar", value.startsWith(r.base) ? value.substring(r.base.length()) : value);
                break;
            case "nickname":
                if (value.isEmpty()) {
                    throw new Router.Refusal(REFUSED, "请输入昵称");
                }
                u.addProperty("names", value);
                break;
            case "height":
            case "weight":
                if (!value.matches("\\d{1,3}(\\.\\d{1,2})?")) {
                    throw new Router.Refusal(REFUSED, "请输入正确的数值");
                }
                u.addProperty(r.p("key"), value);
                break;
            default:
                throw new Router.Refusal(REFUSED, "不支持修改该信息");
        }
        return null;
    }

    /** AddressBean: the user's addresses, the default first. */
    private JsonElement addresses(Router.Req r) {
        List<JsonObject> mine = state.where("addresses", "empi", str(r.user(), "empi"));
        mine.sort((a, b) -> b.get("isdefault").getAsInt() - a.get("isdefault").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject a : mine) {
            list.add(Router.copy(a, "rowid", "name", "tel", "area", "address", "isdefault"));
        }
        JsonObject bean = new JsonObject();
        bean.add("myaddress", list);
        return bean;
    }

    /** Fields isdefault, rowid ("" adds one), name, tel, area, address. A default one makes the others plain. */
    private JsonElement saveAddress(Router.Req r) {
        String empi = str(r.user(), "empi");
        JsonObject a;
        if (r.p("rowid").isEmpty()) {
            a = new JsonObject();
            a.addProperty("rowid", "A" + state.newId());
            a.addProperty("empi", empi);
            a.addProperty("person_id", str(r.user(), "person_id"));
            state.list("addresses").add(a);
        } else {
            a = mine(empi, r.p("rowid"));
        }
        for (String key : new String[]{"name", "tel", "area", "address"}) {
            a.addProperty(key, r.p(key));
        }
        boolean isDefault = r.num("isdefault", 0) == 1 || state.where("addresses", "empi", empi).size() == 1;
        if (isDefault) {
            for (JsonObject other : state.where("addresses", "empi", empi)) {
                other.addProperty("isdefault", 0);
            }
        }
        a.addProperty("isdefault", isDefault ? 1 : 0);
        return null;
    }

    private JsonElement deleteAddress(Router.Req r) {
        state.list("addresses").remove(mine(str(r.user(), "empi"), r.p("rowid")));
        return null;
    }

    private JsonObject mine(String empi, String rowid) {
        JsonObject a = state.find("addresses", "rowid", rowid);
        if (a == null || !str(a, "empi").equals(empi)) {
            throw new Router.Refusal(REFUSED, "该地址不存在");
        }
        return a;
    }

    /** Field coding_id: the divisions under it ("" for the top level). */
    private JsonElement divisions(Router.Req r) {
        JsonArray coding = new JsonArray();
        for (JsonObject d : state.where("divisions", "parent_id", r.p("coding_id"))) {
            coding.add(Router.copy(d, "coding_id", "coding_name", "adlevel", "siteid"));
        }
        JsonObject bean = new JsonObject();
        bean.add("coding", coding);
        return bean;
    }

    /**
     * Fields adcode, level: the division of that code and those above it, down to that level;
     * without a code, from the narrowest division of the user's site.
     */
    private JsonElement divisionChain(Router.Req r) {
        JsonObject from = state.find("divisions", "coding_id", r.p("adcode"));
        if (from == null && r.p("adcode").isEmpty()) {
            for (JsonObject c : state.where("divisions", "siteid", r.p("siteid"))) {
                from = from == null || c.get("adlevel").getAsInt() > from.get("adlevel").getAsInt() ? c : from;
            }
        }
        JsonArray items = new JsonArray();
        for (JsonObject d = from; d != null; d = state.find("divisions", "coding_id", str(d, "parent_id"))) {
            if (d.get("adlevel").getAsInt() <= r.num("level", 2)) {
                items.add(Router.copy(d, "coding_id", "coding_name", "adlevel", "siteid"));
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("items", items);
        return bean;
    }

    /** AuthenticationRequestBean: kept for review; the user's state becomes 2 (in review). */
    private JsonElement authentication(Router.Req r) {
        JsonObject u = r.user();
        String card = r.p("id_card");
        if (!validIdCard(card)) {
            throw new Router.Refusal(REFUSED, "请使用第二代身份证件进行认证");
        }
        for (JsonObject other : state.where("residents", "icard", card)) {
            if (other != u) {
                throw new Router.Refusal(REFUSED, "该身份证已被认证");
            }
        }
        if (r.p("id_card_guid").isEmpty()) {
            throw new Router.Refusal(REFUSED, "请上传身份证照片");
        }
        JsonObject request = new JsonObject();
        for (String key : r.params.keySet()) {
            request.addProperty(key, r.p(key));
        }
        request.addProperty("empi", str(u, "empi"));
        state.list("authentications").add(request);
        u.addProperty("verified", "2");
        return null;
    }

    /** Field family_id (the user's): the family's residents, then the members added and not yet accepted. */
    private JsonElement familyMembers(Router.Req r) {
        JsonObject u = r.user();
        if (!str(u, "family_id").equals(r.p("family_id"))) {
            throw new Router.Refusal(REFUSED, "无权查看该家庭");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject m : state.where("residents", "family_id", r.p("family_id"))) {
            JsonObject row = new JsonObject();
            row.addProperty("member_name", name(m));
            row.addProperty("member_empi", str(m, "empi"));
            row.addProperty("member_sex", Router.gender(m));
            row.addProperty("member_age", Router.age(m));
            row.addProperty("member_id_card", str(m, "icard"));
            row.addProperty("family_ID", str(m, "family_id"));
            row.addProperty("member_relation", relation(str(m, "social_relationship")));
            row.addProperty("member_relation_id", str(m, "social_relationship"));
            row.addProperty("member_mobile", str(m, "phone"));
            row.addProperty("member_address", str(m, "address"));
            row.addProperty("member_siteid", str(m, "register_site"));
            row.addProperty("member_pid", str(m, "person_id"));
            row.addProperty("member_state", str(m, "verified").equals("1") ? "1" : "0");
            rows.add(row);
        }
        for (JsonObject m : state.where("family_members", "family_ID", r.p("family_id"))) {
            rows.add(m.deepCopy());
        }
        JsonObject bean = new JsonObject();
        bean.add("row_data", rows);
        return bean;
    }

    /** Fields familyid, idcard: logs in as that verified member of the user's family (UserBean with a new token). */
    private JsonElement changeFamilyMember(Router router, Router.Req r) {
        JsonObject u = r.user();
        JsonObject member = null;
        for (JsonObject m : state.where("residents", "family_id", str(u, "family_id"))) {
            if (str(m, "icard").equals(r.p("idcard")) && str(m, "family_id").equals(r.p("familyid"))) {
                member = m;
            }
        }
        if (member == null || !str(member, "verified").equals("1")) {
            throw new Router.Refusal(REFUSED, "该家庭成员不可切换");
        }
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(token, str(member, "person_id"));
        JsonObject user = router.userJson(member, r);
        user.addProperty("token", token);
        return user;
    }

    private JsonElement relationships(Router.Req r) {
        JsonArray items = new JsonArray();
        for (JsonElement e : state.list("social_relationships")) {
            items.add(Router.copy(e.getAsJsonObject(), "id", "name"));
        }
        JsonObject bean = new JsonObject();
        bean.add("socialRelationship", items);
        return bean;
    }

    /** FieldMap type, family_id, member_name, member_sex, member_relation_id, member_id_card, member_mobile, member_address. */
    private JsonElement addFamilyMember(Router.Req r) {
        JsonObject u = r.user();
        String card = r.p("member_id_card");
        if (!str(u, "family_id").equals(r.p("family_id"))) {
            throw new Router.Refusal(REFUSED, "无权修改该家庭");
        }
        if (r.p("member_name").isEmpty()) {
            throw new Router.Refusal(REFUSED, "请输入家庭成员姓名");
        }
        if (!validIdCard(card)) {
            throw new Router.Refusal(REFUSED, "请输入正确的身份证号");
        }
        if (relation(r.p("member_relation_id")).isEmpty()) {
            throw new Router.Refusal(REFUSED, "请选择与本人关系");
        }
        if (!state.where("residents", "icard", card).isEmpty() || state.find("family_members", "member_id_card", card) != null) {
            throw new Router.Refusal(REFUSED, "该家庭成员已添加");
        }
        JsonObject m = new JsonObject();
        m.addProperty("member_name", r.p("member_name"));
        m.addProperty("member_empi", "");
        m.addProperty("member_sex", Router.gender(residentWithCard(card)));
        m.addProperty("member_age", Router.age(residentWithCard(card)));
        m.addProperty("member_id_card", card);
        m.addProperty("family_ID", r.p("family_id"));
        m.addProperty("member_relation", relation(r.p("member_relation_id")));
        m.addProperty("member_relation_id", r.p("member_relation_id"));
        m.addProperty("member_mobile", r.p("member_mobile"));
        m.addProperty("member_address", r.p("member_address"));
        m.addProperty("member_siteid", str(u, "register_site"));
        m.addProperty("member_pid", "");
        m.addProperty("member_state", "0");
        state.list("family_members").add(m);
        return null;
    }

    /** The Youtu stand-in's answer (YoutuCardBean) to one card picture. */
    private String ocr(Router.Req r) {
        JsonObject answer = new JsonObject();
        BufferedImage image = null;
        try {
            // This stub never reads app_id or checks any credentials, so every caller gets an
            // answer, whereas the Youtu cloud service authenticates each call.
            image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(r.p("image").replace(' ', '+'))));
        } catch (IOException | IllegalArgumentException e) {
            // not a picture: not recognised
        }
        JsonObject card = state.list("id_card_sample").get(0).getAsJsonObject();
        if (image == null) {
            answer.addProperty("errorcode", NOT_RECOGNISED);
        } else if (r.p("card_type").equals("1")) {
            answer.addProperty("errorcode", 0);
            answer.add("authority", card.get("authority"));
            answer.add("valid_date", card.get("valid_date"));
        } else {
            answer = Router.copy(card, "id", "name", "sex", "nation", "birth", "address");
            answer.addProperty("errorcode", 0);
        }
        return answer.toString();
    }

    private String relation(String id) {
        return str(state.find("social_relationships", "id", id), "name");
    }

    private static String name(JsonObject u) {
        return str(u, "name").isEmpty() ? str(u, "names") : str(u, "name");
    }

    private static JsonObject residentWithCard(String card) {
        JsonObject u = new JsonObject();
        u.addProperty("icard", card);
        return u;
    }

    /** 18 characters with the ISO 7064 check character, or 15 digits (first generation); a real date of birth. */
    static boolean validIdCard(String card) {
        if (!card.matches("\\d{17}[0-9Xx]|\\d{15}")) {
            return false;
        }
        try {
            java.time.LocalDate.parse(Router.birth(card), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        } catch (java.time.format.DateTimeParseException e) {
            return false;
        }
        if (card.length() == 15) {
            return true;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(card.charAt(17));
    }
}
