/*
 * Holds one maintenance-and-safety record as thirty-two flat fields, plus five nested model
 * objects and a map marker id. The no-argument constructor leaves everything null. The full
 * constructor sets the thirty-two flat fields but not markerId or the nested objects, which only
 * their setters fill. Getters and setters pass values through unchanged, and no setter touches
 * another field, so flat values and nested objects are independent unless the caller sets both.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.model;

import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;
import onemap.peldavio.com.gjonemap.model.ModelArea;

public class ModelMaintainSafeRecord {
	/**
	 * Long rather than long, so it can stay null; the no-argument constructor leaves it that way.
	 */
	private Long id;
	private String wtbh; 
	private Integer xcjl_id;  				   //巡查记录ID
	private String type; 	 	               //类型: 1.病害
	private String type_bm;	    			   //类型编码
	private String type_name;       		   //类型描述
	/**
	 * Kept as text, so the 0/1 values noted here must be compared as strings, for example
	 * "1".equals(is_yesno).
	 */
	private String is_yesno;			       //是否可以处理 0.否  1.是
	private String xz_id ;		               //行政区ID
	private String xz_name;				       //行政区名称
	private String lxbm;				       //路线编码
	private String lxmc;					   //路线名称
	private String ldbm;				       //路段编码
	private String zh_wz;				       //桩号位置
	/**
	 * Latitude and longitude are stored as text and are never parsed or range-checked here.
	 */
	private String lat;					       //纬度
	private String lon;					       //经度
	private String voice_name;             	   //语音描述
	private String voice_path;		 	       //语音路径
	private String voice_length;		 	   //语音描述长度
	private String bh_type;				 	   //病害类型
	private String bh_type_str;		 	       //病害类型描述
	private String bh_name;				       //病害名称
	private String bh_name_str;				   //病害名称描述
	/**
	 * The class never splits this value. Readers must split on commas themselves, and String.split
	 * on an empty string yields one empty entry.
	 */
	private String imgs;					   //图片,逗号分开
	private String content;				       //内容
	private String remark;				       //备注
	private String jbdw_id;				       //接办单位ID
	private String jbdw_name;				   //接办单位名称
	private String level_type;				   //处理级别
	private String done_time;				   //办理时间
	private String status;				       //状态  1待办理 2已办理 
	private String user_id;				       //用户ID
	private String collection_time;			   //采集时间

	private String markerId;//地图上marker的id

	/**
	 * Neither constructor sets any of these five objects; each stays null until its setter runs,
	 * so readers must handle null.
	 */
	private ModelBhType bhlx;
	private ModelBhName bhmc;
	private ModelArea xz;
	private ModelJbdw jiebandw;
	private ModelUser user;

	/**
	 * Every field, wrapper types included, starts as null.
	 */
	public ModelMaintainSafeRecord() {}

	/**
	 * Getters return stored references as they are; nested objects come back null unless they were
	 * set.
	 */
	public String getBh_name() {
		return bh_name;
	}

	public String getBh_name_str() {
		return bh_name_str;
	}

	public String getBh_type() {
		return bh_type;
	}

	public String getBh_type_str() {
		return bh_type_str;
	}

	public ModelBhType getBhlx() {
		return bhlx;
	}

	public ModelBhName getBhmc() {
		return bhmc;
	}

	public String getCollection_time() {
		return collection_time;
	}

	public String getContent() {
		return content;
	}

	public String getDone_time() {
		return done_time;
	}

	public Long getId() {
		return id;
	}

	public String getImgs() {
		return imgs;
	}

	public String getIs_yesno() {
		return is_yesno;
	}

	public String getJbdw_id() {
		return jbdw_id;
	}

	public String getJbdw_name() {
		return jbdw_name;
	}

	public ModelJbdw getJiebandw() {
		return jiebandw;
	}

	public String getLat() {
		return lat;
	}

	public String getLdbm() {
		return ldbm;
	}

	public String getLevel_type() {
		return level_type;
	}

	public String getLon() {
		return lon;
	}

	public String getLxbm() {
		return lxbm;
	}

	public String getLxmc() {
		return lxmc;
	}

	public String getMarkerId() {
		return markerId;
	}

	public String getRemark() {
		return remark;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public String getType_bm() {
		return type_bm;
	}

	public String getType_name() {
		return type_name;
	}

	public ModelUser getUser() {
		return user;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getVoice_length() {
		return voice_length;
	}

	public String getVoice_name() {
		return voice_name;
	}

	public String getVoice_path() {
		return voice_path;
	}

	public String getWtbh() {
		return wtbh;
	}

	public Integer getXcjl_id() {
		return xcjl_id;
	}

	public ModelArea getXz() {
		return xz;
	}

	public String getXz_id() {
		return xz_id;
	}

	public String getXz_name() {
		return xz_name;
	}

	public String getZh_wz() {
		return zh_wz;
	}

	/**
	 * Each setter writes only its own field; setting bhlx, for instance, leaves bh_type and
	 * bh_type_str untouched.
	 */
	public void setBh_name(String bh_name) {
		this.bh_name = bh_name;
	}

	public void setBh_name_str(String bh_name_str) {
		this.bh_name_str = bh_name_str;
	}

	public void setBh_type(String bh_type) {
		this.bh_type = bh_type;
	}

	public void setBh_type_str(String bh_type_str) {
		this.bh_type_str = bh_type_str;
	}

	public void setBhlx(ModelBhType bhlx) {
		this.bhlx = bhlx;
	}

	public void setBhmc(ModelBhName bhmc) {
		this.bhmc = bhmc;
	}

	public void setCollection_time(String collection_time) {
		this.collection_time = collection_time;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDone_time(String done_time) {
		this.done_time = done_time;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public void setIs_yesno(String is_yesno) {
		this.is_yesno = is_yesno;
	}

	public void setJbdw_id(String jbdw_id) {
		this.jbdw_id = jbdw_id;
	}

	public void setJbdw_name(String jbdw_name) {
		this.jbdw_name = jbdw_name;
	}

	public void setJiebandw(ModelJbdw jiebandw) {
		this.jiebandw = jiebandw;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLdbm(String ldbm) {
		this.ldbm = ldbm;
	}

	public void setLevel_type(String level_type) {
		this.level_type = level_type;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public void setLxbm(String lxbm) {
		this.lxbm = lxbm;
	}

	public void setLxmc(String lxmc) {
		this.lxmc = lxmc;
	}

	/**
	 * The only way to give markerId a value, since neither constructor takes it.
	 */
	public void setMarkerId(String markerId) {
		this.markerId = markerId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setType_bm(String type_bm) {
		this.type_bm = type_bm;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public void setUser(ModelUser user) {
		this.user = user;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setVoice_length(String voice_length) {
		this.voice_length = voice_length;
	}

	public void setVoice_name(String voice_name) {
		this.voice_name = voice_name;
	}

	public void setVoice_path(String voice_path) {
		this.voice_path = voice_path;
	}

	public void setWtbh(String wtbh) {
		this.wtbh = wtbh;
	}

	public void setXcjl_id(Integer xcjl_id) {
		this.xcjl_id = xcjl_id;
	}

	public void setXz(ModelArea xz) {
		this.xz = xz;
	}

	public void setXz_id(String xz_id) {
		this.xz_id = xz_id;
	}

	public void setXz_name(String xz_name) {
		this.xz_name = xz_name;
	}

	public void setZh_wz(String zh_wz) {
		this.zh_wz = zh_wz;
	}

	/**
	 * Thirty-two parameters, thirty of them Strings, assigned in declaration order; two swapped
	 * String arguments still compile and land in the wrong fields. markerId and the nested objects
	 * are not parameters.
	 */
	public ModelMaintainSafeRecord(Long id, String wtbh, Integer xcjl_id, String type, String type_bm, String type_name,
                                   String is_yesno, String xz_id, String xz_name, String lxbm, String lxmc,
                                   String ldbm, String zh_wz, String lat, String lon, String voice_name,
                                   String voice_path, String voice_length, String bh_type, String bh_type_str,
                                   String bh_name, String bh_name_str, String imgs, String content, String remark,
                                   String jbdw_id, String jbdw_name, String level_type, String done_time,
                                   String status, String user_id, String collection_time) {
		this.id = id;
		this.wtbh = wtbh;
		// Integer, so a null argument is stored as null, and unboxing it to int later would throw
		// NullPointerException.
		this.xcjl_id = xcjl_id;
		this.type = type;
		this.type_bm = type_bm;
		this.type_name = type_name;
		this.is_yesno = is_yesno;
		this.xz_id = xz_id;
		this.xz_name = xz_name;
		this.lxbm = lxbm;
		this.lxmc = lxmc;
		this.ldbm = ldbm;
		this.zh_wz = zh_wz;
		this.lat = lat;
		this.lon = lon;
		this.voice_name = voice_name;
		this.voice_path = voice_path;
		this.voice_length = voice_length;
		this.bh_type = bh_type;
		this.bh_type_str = bh_type_str;
		this.bh_name = bh_name;
		this.bh_name_str = bh_name_str;
		this.imgs = imgs;
		this.content = content;
		this.remark = remark;
		this.jbdw_id = jbdw_id;
		this.jbdw_name = jbdw_name;
		this.level_type = level_type;
		this.done_time = done_time;
		this.status = status;
		this.user_id = user_id;
		this.collection_time = collection_time;
	}
}
