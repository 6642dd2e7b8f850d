/*
 * Builds request descriptions for the directory web service. Each public factory pairs one fixed
 * endpoint address with an ordered list of form name/value pairs and wraps them in an
 * HTTPPostHelper, which callers such as ServiceAlarm pass to HTTPHandler. Every value is
 * concatenated with an empty string, so a null argument is sent as the text "null" instead of
 * failing. Some factories also write their arguments to the warning log. The private helper
 * instead builds a query-string address on BaseURL.HTTP.
 */
package ucom.cylevel.rajkootbook.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AllURL {

	/**
	 * Returns BaseURL.HTTP plus action, and adds an encoded query only when params has entries.
	 * For example, pairs (" id "," 7 ") and ("q","x") give "id=7&q=x&". The trailing ampersand is
	 * then cut to leave "id=7&q=x", and that whole string goes through UrlUtils.encode after the
	 * question mark. A null key or value throws at trim.
	 */
	private static String getcommonURLWithParamAndAction(String action,
			Vector<KeyValue> params) {
		if (params == null || params.size() == 0) {
			return BaseURL.HTTP + action;
		}

		String pString = "";

		for (KeyValue obj : params) {
			pString += (obj.getKey().trim()) + "=" + (obj.getValue().trim())
					+ "&";
		}

		// Every pair appends an ampersand, so with at least one entry this always holds and
		// exactly one trailing separator is dropped.
		if (pString.endsWith("&")) {
			pString = pString.subSequence(0, pString.length() - 1).toString();
		}

		return BaseURL.HTTP + action + "?" + UrlUtils.encode(pString);

	}

	/**
	 * Subscription request with fields email and contact_no; both raw arguments are logged before
	 * the helper is built.
	 */
	public static HTTPPostHelper getSubscribe(String email, String contact) {
		String url = "http://www.localdirectory.example/rb_360002webservice/subscribe_m_db.php";
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();

		nvps.add(new BasicNameValuePair("email", "" + email));

		nvps.add(new BasicNameValuePair("contact_no", "" + contact));

		Log.w("email", email);
		Log.w("contact", contact);

		HTTPPostHelper helper = new HTTPPostHelper(url, nvps);
		return helper;
	}

	/**
	 * Lists the companies of one category, sent in the field cat.
	 */
	public static HTTPPostHelper getCompanyList(String cat) {
		String url = "http://www.localdirectory.example/rb_360002webservice/company_list.php";
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();

		nvps.add(new BasicNameValuePair("cat", "" + cat));

		Log.w("cat", cat);

		HTTPPostHelper helper = new HTTPPostHelper(url, nvps);
		return helper;
	}

	/**
	 * Inquiry to one company; the companyid argument travels under the field name company.
	 */
	public static HTTPPostHelper getSendEmail(String name, String email,
			String contact_no, String inquiry, String companyid) {
		String url = "http://www.localdirectory.example/rb_360002webservice/send_inquiry.php";
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();

		nvps.add(new BasicNameValuePair("name", "" + name));
		nvps.add(new BasicNameValuePair("email", "" + email));
		nvps.add(new BasicNameValuePair("contact_no", "" + contact_no));
		nvps.add(new BasicNameValuePair("inquiry", "" + inquiry));
		nvps.add(new BasicNameValuePair("company", "" + companyid));

		HTTPPostHelper helper = new HTTPPostHelper(url, nvps);
		return helper;
	}

	/**
	 * Join request with six fields; jdate is passed through as given, with no date formatting
	 * here.
	 */
	public static HTTPPostHelper getJoinUs(String name, String email,
			String contact_no, String business_name, String business_desc,
			String jdate) {
		String join_BaseUrl = "http://localdirectory.example/rb_360002webservice/join_now_m_db.php";

		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("name", "" + name));
		nvps.add(new BasicNameValuePair("email", "" + email));
		nvps.add(new BasicNameValuePair("contact_no", "" + contact_no));
		nvps.add(new BasicNameValuePair("business_name", "" + business_name));
		nvps.add(new BasicNameValuePair("business_desc", "" + business_desc));
		nvps.add(new BasicNameValuePair("jdate", "" + jdate));
		HTTPPostHelper helper = new HTTPPostHelper(join_BaseUrl, nvps);
		return helper;
	}

	/**
	 * Called by ServiceAlarm with category, lat, long and pushid, the coordinates already turned
	 * into text by the caller.
	 */
	public static HTTPPostHelper getNotification(String category, String lat,
			String longitude, String pushid) {
		String url = "http://localdirectory.example/rb_360002webservice/get_pushid.php";
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();

		nvps.add(new BasicNameValuePair("category", "" + category));
		nvps.add(new BasicNameValuePair("lat", "" + lat));
		nvps.add(new BasicNameValuePair("long", "" + longitude));
		nvps.add(new BasicNameValuePair("pushid", "" + pushid));

		HTTPPostHelper helper = new HTTPPostHelper(url, nvps);
		return helper;
	}

	/**
	 * Parameter names differ from field names here: contactNo is sent as mobile and dateofBirth as
	 * bdate.
	 */
	public static HTTPPostHelper getLogin(String name, String contactNo,
			String dateofBirth) {
		String url = "http://localdirectory.example/rb_360002webservice/mobile_apps_download.php";
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();

		nvps.add(new BasicNameValuePair("name", "" + name));
		nvps.add(new BasicNameValuePair("mobile", "" + contactNo));
		nvps.add(new BasicNameValuePair("bdate", "" + dateofBirth));

		Log.w("name", "" + name);
		Log.w("contactNo", "" + contactNo);
		Log.w("dateofBirth", "" + dateofBirth);

		HTTPPostHelper helper = new HTTPPostHelper(url, nvps);
		return helper;
	}

	/**
	 * Classified ad post; imagePath is sent as a plain text value in the field up_pro_img.
	 */
	public static HTTPPostHelper getPostClassified(String title,
			String contactNo, String description, String type, String imagePath) {
		String url = "http://www.localdirectory.example/rb_360002webservice/classified_db.php";
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();

		nvps.add(new BasicNameValuePair("ads_title", "" + title));
		nvps.add(new BasicNameValuePair("contact_no", "" + contactNo));
		nvps.add(new BasicNameValuePair("description", "" + description));
		nvps.add(new BasicNameValuePair("type", "" + type));
		nvps.add(new BasicNameValuePair("up_pro_img", "" + imagePath));

		HTTPPostHelper helper = new HTTPPostHelper(url, nvps);
		return helper;
	}

	/**
	 * Uses https, unlike the other endpoints. schoolCollege is sent as sc and mobile as
	 * contact_no, and the log line prints the study value.
	 */
	public static HTTPPostHelper getStudentSubmit(String name,
			String schoolCollege, String password, String mobile,
			String email, String study, String gender) {
		String url = "https://www.localdirectory.example/rb_360002webservice/student_db.php";
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();

		nvps.add(new BasicNameValuePair("name", "" + name));
		nvps.add(new BasicNameValuePair("sc", "" + schoolCollege));
		nvps.add(new BasicNameValuePair("password", "" + password));
		nvps.add(new BasicNameValuePair("contact_no", "" + mobile));
		nvps.add(new BasicNameValuePair("email", "" + email));
		nvps.add(new BasicNameValuePair("study", "" + study));
		nvps.add(new BasicNameValuePair("gender", "" + gender));

		Log.w("Id Are", "" + study);

		HTTPPostHelper helper = new HTTPPostHelper(url, nvps);
		return helper;
	}

	/**
	 * Searches by area and category in the fields area and cat, then logs the helper through its
	 * string form.
	 */
	public static HTTPPostHelper getAreaCategorySearch(String locationString,
			String categoryString) {
		String area_cat_BaseUrl = "http://www.localdirectory.example/rb_360002webservice/search_area_cat.php";

		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("area", "" + locationString));
		nvps.add(new BasicNameValuePair("cat", "" + categoryString));

		HTTPPostHelper helper = new HTTPPostHelper(area_cat_BaseUrl, nvps);
		Log.w("", "" + helper);
		return helper;
	}

	/**
	 * Same shape as the category search, with the second value sent as keyword.
	 */
	public static HTTPPostHelper getAreaKeywordSearch(String locationString,
			String keywordString) {
		String url = "http://localdirectory.example/rb_360002webservice/search_area_keyword.php";

		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("area", "" + locationString));
		nvps.add(new BasicNameValuePair("keyword", "" + keywordString));

		HTTPPostHelper helper = new HTTPPostHelper(url, nvps);
		Log.w("", "" + helper);
		return helper;
	}

	/**
	 * Fetches one company by its id under the field company.
	 */
	public static HTTPPostHelper getComanySearch(String company_id) {
		String company_serch_BaseUrl = "http://localdirectory.example/rb_360002webservice/search_company.php";

		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("company", "" + company_id));

		HTTPPostHelper helper = new HTTPPostHelper(company_serch_BaseUrl, nvps);
		Log.w("company from post", "" + company_id);
		return helper;
	}

	/**
	 * Sends the category id as category to the marriage company list endpoint.
	 */
	public static HTTPPostHelper getMarriageCompanySearch(
			String categoryIdString) {
		String url = "http://www.localdirectory.example/rb_360002webservice/marriage_company.php";
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("category", "" + categoryIdString));

		HTTPPostHelper helper = new HTTPPostHelper(url, nvps);
		return helper;
	}

	/**
	 * Same lat, long and pushid fields as getNotification, but with no category and sent to the
	 * area alert endpoint.
	 */
	public static HTTPPostHelper getLocationAlertSearch(String latString,
			String longString, String pushid) {
		String url = "http://www.localdirectory.example/rb_360002webservice/area_alert.php";

		List<NameValuePair> nvps = new ArrayList<NameValuePair>();

		nvps.add(new BasicNameValuePair("lat", "" + latString));
		nvps.add(new BasicNameValuePair("long", "" + longString));
		nvps.add(new BasicNameValuePair("pushid", "" + pushid));

		Log.w("pushid", "" + pushid);
		Log.w("currentLatitude", "" + latString);
		Log.w("currentLongitude", "" + longString);
		HTTPPostHelper helper = new HTTPPostHelper(url, nvps);
		return helper;
	}
}
