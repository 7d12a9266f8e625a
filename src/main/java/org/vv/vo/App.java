package org.vv.vo;

/**
 * One app of org/vv/data/more.xml; icon names a drawable whose id is kept in iconResId.
 */
public class App {

	private String name;
	private String intro;
	private String icon;
	private String packageName;
	private int iconResId;

	public App(String name, String intro, String icon, String packageName) {
		this.name = name;
		this.intro = intro;
		this.icon = icon;
		this.packageName = packageName;
	}

	public String getName() {
		return name;
	}

	public String getIntro() {
		return intro;
	}

	public String getPackageName() {
		return packageName;
	}

	public int getIconResId() {
		return iconResId;
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}
}
