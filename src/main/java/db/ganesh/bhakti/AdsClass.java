/*
 * Holds one ad campaign parsed from the remote JSON feed: a description, a click-through URL and
 * an image URL, set once in the constructor and only read afterwards.
 */
package db.ganesh.bhakti;

public class AdsClass {
	private String campDesc;
	private String campURL;
	private String imgURL;
	
	
	public AdsClass(String campDesc, String campURL, String imgURL) {
		super();
		this.campDesc = campDesc;
		this.campURL = campURL;
		this.imgURL = imgURL;
	}

	public String getCampDesc() {
		return campDesc;
	}

	public String getCampURL() {
		return campURL;
	}

	public String getImgURL() {
		return imgURL;
	}

}
