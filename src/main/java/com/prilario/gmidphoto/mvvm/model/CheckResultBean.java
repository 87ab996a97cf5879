/*
 * Holds a set of check results along with a name and a spec_id, with one boxed Integer per checked
 * aspect such as background color, eyes, face, head pose, file size and format. Every field is
 * independent; the class does no computation or range checks and has only the implicit no-arg
 * constructor.
 */
package com.prilario.gmidphoto.mvvm.model;

public class CheckResultBean {

    /**
     * All fields except name are Integer rather than int, so an unset value reads as null instead
     * of 0; comparing two Integer getters with == compares references outside the small cached
     * range, so use equals, or unbox after a null check.
     */
    private Integer background_color;
    private Integer clothes_similar;
    private Integer ear_occlusion;
    private Integer eyes_close;
    private Integer face_blur;
    private Integer face_center;
    private Integer face_noise;
    private Integer facial_pose;
    private Integer file_size;
    /**
     * The three headpose fields are separate Integers; nothing ties them together or bounds their
     * values.
     */
    private Integer headpose_pitch;
    private Integer headpose_roll;
    private Integer headpose_yaw;
    /**
     * name is the only String field and, like the rest, starts as null.
     */
    private String name;
    private Integer photo_format;
    private Integer px_and_mm;
    private Integer shoulder_equal;
    private Integer sight_line;
    private Integer spec_id;

    /**
     * Each getter returns the stored Integer unchanged, possibly null; no default is substituted.
     */
    public Integer getBackground_color() {
        return background_color;
    }

    public Integer getClothes_similar() {
        return clothes_similar;
    }

    public Integer getEar_occlusion() {
        return ear_occlusion;
    }

    public Integer getEyes_close() {
        return eyes_close;
    }

    public Integer getFace_blur() {
        return face_blur;
    }

    public Integer getFace_center() {
        return face_center;
    }

    public Integer getFace_noise() {
        return face_noise;
    }

    public Integer getFacial_pose() {
        return facial_pose;
    }

    public Integer getFile_size() {
        return file_size;
    }

    public Integer getHeadpose_pitch() {
        return headpose_pitch;
    }

    public Integer getHeadpose_roll() {
        return headpose_roll;
    }

    public Integer getHeadpose_yaw() {
        return headpose_yaw;
    }

    public String getName() {
        return name;
    }

    public Integer getPhoto_format() {
        return photo_format;
    }

    public Integer getPx_and_mm() {
        return px_and_mm;
    }

    public Integer getShoulder_equal() {
        return shoulder_equal;
    }

    public Integer getSight_line() {
        return sight_line;
    }

    /**
     * spec_id is an Integer here while ChangeClothesRequest holds it as int, so moving a value
     * from there to here autoboxes, and the reverse needs a null check.
     */
    public Integer getSpec_id() {
        return spec_id;
    }

    /**
     * Setters accept null and store it as given, which clears that result.
     */
    public void setBackground_color(Integer background_color) {
        this.background_color = background_color;
    }

    public void setClothes_similar(Integer clothes_similar) {
        this.clothes_similar = clothes_similar;
    }

    public void setEar_occlusion(Integer ear_occlusion) {
        this.ear_occlusion = ear_occlusion;
    }

    public void setEyes_close(Integer eyes_close) {
        this.eyes_close = eyes_close;
    }

    public void setFace_blur(Integer face_blur) {
        this.face_blur = face_blur;
    }

    public void setFace_center(Integer face_center) {
        this.face_center = face_center;
    }

    public void setFace_noise(Integer face_noise) {
        this.face_noise = face_noise;
    }

    public void setFacial_pose(Integer facial_pose) {
        this.facial_pose = facial_pose;
    }

    public void setFile_size(Integer file_size) {
        this.file_size = file_size;
    }

    public void setHeadpose_pitch(Integer headpose_pitch) {
        this.headpose_pitch = headpose_pitch;
    }

    public void setHeadpose_roll(Integer headpose_roll) {
        this.headpose_roll = headpose_roll;
    }

    public void setHeadpose_yaw(Integer headpose_yaw) {
        this.headpose_yaw = headpose_yaw;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto_format(Integer photo_format) {
        this.photo_format = photo_format;
    }

    public void setPx_and_mm(Integer px_and_mm) {
        this.px_and_mm = px_and_mm;
    }

    public void setShoulder_equal(Integer shoulder_equal) {
        this.shoulder_equal = shoulder_equal;
    }

    public void setSight_line(Integer sight_line) {
        this.sight_line = sight_line;
    }

    public void setSpec_id(Integer spec_id) {
        this.spec_id = spec_id;
    }
}
