/*
 * Holds one inspection record as plain fields: a Long id and thirteen Strings, including the
 * coordinates and the image list, so any parsing happens in the code that reads it. The
 * no-argument constructor leaves every field null, and the full constructor sets all fourteen in
 * one call. The getters and setters read and write each field with no checks.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.model;

public class ModelDucha {
	/**
	 * Wrapper type, so the id can be null, which a primitive long could not be.
	 */
	private Long id;
	private String jcsj; //检查时间
	private String sjdw; //受检单位
	private String jlr; //记录人
	private String content; //检查记录
	private String question; //存在问题
	private String check_idea; //检查意见
	private String rectify_idea; //整改意见
	private String check_people; //检查人员
	/**
	 * A single string, not a list; any splitting into separate images is left to the caller.
	 */
	private String imgs; //图片
	private String user_id; //用户ID
	private String lat; //坐标
	/**
	 * Partner of lat above; both are stored as text and are not validated here.
	 */
	private String lon;
	private String collection_time; //采集时间

	public String getCheck_idea() {
		return check_idea;
	}

	public String getCheck_people() {
		return check_people;
	}

	public String getCollection_time() {
		return collection_time;
	}

	public String getContent() {
		return content;
	}

	public Long getId() {
		return id;
	}

	public String getImgs() {
		return imgs;
	}

	public String getJcsj() {
		return jcsj;
	}

	public String getJlr() {
		return jlr;
	}

	public String getLat() {
		return lat;
	}

	public String getLon() {
		return lon;
	}

	public String getQuestion() {
		return question;
	}

	public String getRectify_idea() {
		return rectify_idea;
	}

	public String getSjdw() {
		return sjdw;
	}

	public String getUser_id() {
		return user_id;
	}

	/**
	 * Setters store the argument as given, so null and empty strings pass through unchanged.
	 */
	public void setCheck_idea(String check_idea) {
		this.check_idea = check_idea;
	}

	public void setCheck_people(String check_people) {
		this.check_people = check_people;
	}

	public void setCollection_time(String collection_time) {
		this.collection_time = collection_time;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public void setJcsj(String jcsj) {
		this.jcsj = jcsj;
	}

	public void setJlr(String jlr) {
		this.jlr = jlr;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setRectify_idea(String rectify_idea) {
		this.rectify_idea = rectify_idea;
	}

	public void setSjdw(String sjdw) {
		this.sjdw = sjdw;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public ModelDucha() {
	}

	/**
	 * Arguments are assigned in declaration order. Since thirteen of them are Strings, swapping
	 * two still compiles and silently fills the wrong fields.
	 */
	public ModelDucha(Long id, String jcsj, String sjdw, String jlr, String content,
                      String question, String check_idea, String rectify_idea, String check_people,
                      String imgs, String user_id, String lat, String lon, String collection_time) {
		this.id = id;
		this.jcsj = jcsj;
		this.sjdw = sjdw;
		this.jlr = jlr;
		this.content = content;
		this.question = question;
		this.check_idea = check_idea;
		this.rectify_idea = rectify_idea;
		this.check_people = check_people;
		this.imgs = imgs;
		this.user_id = user_id;
		this.lat = lat;
		this.lon = lon;
		this.collection_time = collection_time;
	}
}
