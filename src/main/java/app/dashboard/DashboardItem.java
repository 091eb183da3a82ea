package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

import util.helpers.Utils;

/**
 * Class to handle all details of an item at the Dashboard of the App
 *
 * @property  image           Thumb/icon of the item
 * @property  title           Title of the item
 * @property  destinationPage Page to be redirected when this item is touched
 * */
public final class DashboardItem {

	public final String image;
	public final String title;
	public final Class<?> destinationPage;
	/**
	 * All three fields are required; a null argument fails here rather than later in hashCode or
	 * equals.
	 */
	public DashboardItem(String image, String title, Class<?> destinationPage) {
		Intrinsics.checkNotNullParameter(image, "image");
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(destinationPage, "destinationPage");

		this.image = image;
		this.title = title;
		this.destinationPage = destinationPage;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("DashboardItem(")
											 .append("image=").append(image).append(", ")
											 .append("title=").append(title).append(", ")
											 .append("destinationPage=").append(destinationPage)
											 .append(')');
		return sb.toString();
	}

	@Override
	public int hashCode() {
		// Combines fields as image*31, then title via Utils.hashScaled, then adds destinationPage,
		// so equal items hash equally.
		int result = image.hashCode() * 31;
		result = Utils.hashScaled(title, result, 31);
		result += destinationPage.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof DashboardItem)) return false;
		DashboardItem dashboard = (DashboardItem) other;
		// Compares all three fields, matching the fields used by hashCode.
		if (!Intrinsics.areEqual(this.image, dashboard.image)) return false;
		if (!Intrinsics.areEqual(this.title, dashboard.title)) return false;
		if (!Intrinsics.areEqual(this.destinationPage, dashboard.destinationPage)) return false;
		return true;
	}
}
