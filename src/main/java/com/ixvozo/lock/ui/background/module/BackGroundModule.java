/*
 * Maps one row of the BackGroundModule table through the afinal annotations, with _id as the key,
 * and carries a type string alongside a color resource id, a drawable resource id and a file path.
 * The string constants name the type values that the rest of the app compares against. The static
 * ints expose the bundled drawables and colors as resource ids.
 */
package com.ixvozo.lock.ui.background.module;

import com.ixvozo.ilock.R;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

//壁纸数据表
@Table(name = "BackGroundModule")
public class BackGroundModule {
	//预设图片
	public static final String DEFAULT_IMG = "default_img";
	//自定义图片
	public static final String DIY_IMG = "diy_img";
	//自定义添加图片
	public static final String ADD_DIY_IMG = "add_diy_img";
	//颜色
	public static final String COLOR = "color";
	//主键
	@Id   private long _id;
    //资源类型
	private String type; 
	//颜色
	private int default_colorId;
	//图片
	private int default_drawableId;
	//文件地址
	private String filePath;
	
	/**
	 * Seven preset wallpaper drawables, referenced by their R ids.
	 */
	public static final int default_drawable1 = R.drawable.qn_bgno1;
	public static final int default_drawable2 = R.drawable.qn_bgno2;
	public static final int default_drawable3 = R.drawable.qn_bgno3;
	public static final int default_drawable4 = R.drawable.qn_bgno4;
	public static final int default_drawable5 = R.drawable.qn_bgno5;
	public static final int default_drawable6 = R.drawable.qn_bgno6;
	public static final int default_drawable7 = R.drawable.qn_bgno7;
	
	
	/**
	 * Three preset colors, stored as color resource ids rather than resolved color values.
	 */
	public static final int default_color1 = R.color.default_color1;
	public static final int default_color2 = R.color.default_color2;
	public static final int default_color3 = R.color.default_color3;
	
	public static final int default_drawable = R.drawable.default_drawable1;
	
	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public int getDefault_colorId() {
		return default_colorId;
	}
	public void setDefault_colorId(int default_colorId) {
		this.default_colorId = default_colorId;
	}
	public int getDefault_drawableId() {
		return default_drawableId;
	}
	public void setDefault_drawableId(int default_drawableId) {
		this.default_drawableId = default_drawableId;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	
}
