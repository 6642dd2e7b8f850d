/*
 * Stand-in for the city directory app's web service, for the tests and the start command.
 * Serves the endpoints the app calls from stubs/directory.json on port 80 of the address that
 * stubs/hosts gives the app's host names (127.0.0.1) and keeps what the app posts for the rest of
 * the run.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The directory web service. The last segment of a request's path picks the endpoint, whatever
 * host or prefix (rb_360002webservice/, webservice/, admin/api/ ...) comes before it, so
 * /rb_360002webservice/area.php and /webservice/area.php are the same endpoint; a path whose
 * second-to-last segment is "images" serves a picture. Each reply has the JSON shape that the
 * app's parser for that endpoint reads (named above each handler).
 */
public final class DirectoryService {

	private static final File DIR = new File(System.getProperty("stubs.dir", "stubs"));
	private static final String UPLOAD_URL = "http://www.listings.example/images/";
	/** Companies at most this far from the point sent to area_alert.php are reported. */
	private static final double ALERT_KM = 3.0;
	private static final String[] COMPANY_KEYS = { "company_id", "plan", "aid", "cid", "company_name", "address",
			"mobile1", "mobile2", "landline", "email", "website", "about_company", "keyword_list", "company_image" };
	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

	/**
	 * The run's state, kept in the system properties in JDK types only: Robolectric loads a fresh copy of this
	 * class in each sandbox, and every copy must see the one server and what was posted to it.
	 */
	@SuppressWarnings("unchecked")
	private static final Map<String, Object> SHARED = (Map<String, Object>) System.getProperties()
			.computeIfAbsent(DirectoryService.class.getName(), k -> new HashMap<String, Object>());
	private static final Object LOCK = SHARED;
	private static final Map<String, List<Map<String, String>>> POSTED = shared("posted", new HashMap<>());
	private static final Map<String, byte[]> UPLOADS = shared("uploads", new HashMap<>());
	private static final List<Map<String, String>> NEW_ADS = shared("ads", new ArrayList<>());
	private static final Set<String> DOWN = shared("down", new HashSet<>());
	private static final Map<String, Route> ROUTES = new HashMap<>();
	private static JSONObject data;

	private DirectoryService() {
	}

	private interface Handler {
		Reply handle(Req r) throws JSONException;
	}

	private record Route(String method, Handler handler) {
	}

	private record Reply(int status, String body) {
	}

	private record Upload(String fileName, byte[] bytes) {
	}

	@SuppressWarnings("unchecked")
	private static <T> T shared(String name, T fresh) {
		synchronized (SHARED) {
			return (T) SHARED.computeIfAbsent(name, k -> fresh);
		}
	}

	/** A request's fields (query string and form or multipart body) and uploaded files. */
	private record Req(String endpoint, Map<String, String> p, Map<String, Upload> files) {
		String get(String key) {
			String v = p.get(key);
			return v == null ? "" : v.trim();
		}
	}

	/**
	 * Starts the service once per JVM on port 80, and over TLS on port 443, of the address stubs/hosts gives the
	 * service's names; its threads are daemons.
	 */
	public static synchronized void start() {
		synchronized (LOCK) {
			if (!SHARED.containsKey("server")) {
				startServer();
			}
		}
	}

	private static void startServer() {
		try {
			data = new JSONObject(new String(Files.readAllBytes(new File(DIR, "directory.json").toPath()),
					StandardCharsets.UTF_8));
			check();
			routes();
			InetAddress at = InetAddress.getByName("apiserver.example");
			HttpsServer tls = HttpsServer.create(new InetSocketAddress(at, 443), 0);
			tls.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
			for (HttpServer s : new HttpServer[] { HttpServer.create(new InetSocketAddress(at, 80), 0), tls }) {
				s.createContext("/", DirectoryService::serve);
				s.setExecutor(Executors.newCachedThreadPool(job -> {
					Thread t = new Thread(job, "directory-service");
					t.setDaemon(true);
					return t;
				}));
				// HttpServer's dispatcher thread takes its daemon flag from the thread that starts it.
				Thread starter = new Thread(s::start);
				starter.setDaemon(true);
				starter.start();
				starter.join();
			}
			SHARED.put("server", tls);
		} catch (IOException e) {
			throw new UncheckedIOException("directory service could not start (data in " + DIR.getAbsolutePath()
					+ ", ports 80 and 443)", e);
		} catch (JSONException | InterruptedException | GeneralSecurityException e) {
			throw new IllegalStateException("directory service could not start", e);
		}
	}

	/**
	 * The key and certificate for TLS, from the keystore that the build makes with keytool (pom.xml, stub-tls) for
	 * the names the app calls over https; the tests' JVM trusts that certificate.
	 */
	private static SSLContext tlsContext() throws GeneralSecurityException, IOException {
		char[] password = System.getProperty("stubs.keystore.password", "").toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("stubs.keystore", "target/stub-tls/service.p12"))) {
			keys.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), null, null);
		return context;
	}

	/** Fields of each accepted POST to an endpoint (e.g. "subscribe_m_db.php") in this run, oldest first. */
	public static List<Map<String, String>> received(String endpoint) {
		String name = endpoint.substring(endpoint.lastIndexOf('/') + 1);
		synchronized (LOCK) {
			List<Map<String, String>> out = new ArrayList<>();
			for (Map<String, String> m : POSTED.getOrDefault(name, List.of())) {
				out.add(Collections.unmodifiableMap(new LinkedHashMap<>(m)));
			}
			return out;
		}
	}

	/** Makes an endpoint (e.g. "m_banner.php") drop its requests unanswered, as a failed network would, until reset(). */
	public static void down(String endpoint) {
		synchronized (LOCK) {
			DOWN.add(endpoint);
		}
	}

	/** Forgets everything posted so far (stored records, classified ads, uploads) and brings every endpoint back up. */
	public static void reset() {
		synchronized (LOCK) {
			POSTED.clear();
			UPLOADS.clear();
			NEW_ADS.clear();
			DOWN.clear();
		}
	}

	// ---------------------------------------------------------------- endpoints

	private static void routes() {
		// AreaListParser (SplashActivity): area.area_list[aid, area_name]
		get("area.php", r -> ok(nest("area.area_list", list("areas", "aid", "area_name"))));
		// KeywordListParser (SplashActivity): keyword.keyword_list[keyowrd_name] (sic)
		get("keyword.php", r -> {
			JSONArray a = new JSONArray();
			for (int i = 0; i < data.getJSONArray("keywords").length(); i++) {
				a.put(new JSONObject().put("keyowrd_name", data.getJSONArray("keywords").getString(i)));
			}
			return ok(nest("keyword.keyword_list", a));
		});
		// DynamicCategoryListParser (MainActivity): category.category_list[cid, cat_name]
		get("category.php", r -> ok(nest("category.category_list", list("categories", "cid", "cat_name"))));
		// CompanyDataListParser (MainActivity): company.company_list[company_id, company_name]; the area and
		// category blocks and full company rows also suit CompanyListParser (SearchActivity.companylists)
		get("company.php", r -> ok(nest("area.area_list", list("areas", "aid", "area_name"),
				"category.category_list", list("categories", "cid", "cat_name"),
				"company.company_list", companies("companies", "categories", c -> true))));
		// BannerListParser (every screen's banner): banner.banner_list[name, banner_link (no scheme), banner_image]
		get("m_banner.php", r -> ok(nest("banner.banner_list", list("banners", "name", "banner_link", "banner_image"))));
		// AboutUsParser (AboutActivity): about_us.about_us[description]
		get("about_us.php", r -> ok(nest("about_us.about_us",
				new JSONArray().put(new JSONObject().put("description", data.getString("about_us"))))));

		// ResturentListParser: restaurant.restaurant_list[area, area_name, cuisines, name, address, mobile, mobile1,
		// landline, email, website, description] + cuisines.cuisines_list[cid, cuisines_name]
		listing("restaurant.php", "restaurant", "restaurant.restaurant_list", "cuisines", null,
				"cuisines.cuisines_list", "cuisines_name");
		// HospitalListParser: hospitals.hospital_list[.., category, ..] + category.cat_list[cid, category_name]
		listing("hospitals.php", "hospitals", "hospitals.hospital_list", "category", null, "category.cat_list",
				"category_name");
		// ShoppingCenterListParser (Shopping and the category screens): shoppingcenter.shoppingcenter_list, no categories
		listing("shoppingcenter.php", "shoppingcenter", "shoppingcenter.shoppingcenter_list", null, null, null, null);
		// HotelListParser (Hotels and the category screens): hotels.hotel_list[.., hotel_image], no categories
		listing("hotels.php", "hotels", "hotels.hotel_list", null, "hotel_image", null, null);
		// JewellerListParser: jewellers.jewellers_list[.., category, jewellers_image] + category.cat_list[cid, category_name]
		listing("jewellers.php", "jewellers", "jewellers.jewellers_list", "category", "jewellers_image",
				"category.cat_list", "category_name");
		// SchoolListParser: school.school_list[.., medium, ..] + category.category_list[cid, cat_name]
		listing("school.php", "school", "school.school_list", "medium", null, "category.category_list", "cat_name");
		// CollegeListParser: college.college_list[.., category, ..] + category.category_list[cid, cat_name]
		listing("colleges.php", "colleges", "college.college_list", "category", null, "category.category_list",
				"cat_name");
		// TravelListParser: travel_agent.travelagent_list[.., category, ..] + category.category_list[cid, category_name]
		listing("travel_agent.php", "travel_agent", "travel_agent.travelagent_list", "category", null,
				"category.category_list", "category_name");

		// BankListParser (BankActivity): bank.bank_list[unique_id, name, bank_image]
		get("bank.php", r -> ok(nest("bank.bank_list", list("banks", "unique_id", "name", "bank_image"))));
		// BankBrancAtmParser (BankBrancAtmActivity): bank_location.location_list[branch_name, address, contact_no] of ?bank=
		get("bank_branch.php", r -> bankPart(r, "branches", "bank_location.location_list",
				b -> pick(b, "branch_name", "address", "contact_no")));
		// BankAtmParser (BankBrancAtmActivity): atm_location.location_list[area (its name), address] of ?bank=
		get("bank_atm.php", r -> bankPart(r, "atms", "atm_location.location_list",
				a -> new JSONObject().put("area", areaName(a.getString("aid"))).put("address", a.getString("address"))));
		// CinemaListParser (CinemaActivity): [ {cinema_list: [show_time, row_cinema_id, row_cinema, row_cinema_logo,
		// row_screen, row_movie]} ], one row per show; the activity groups rows by row_cinema_id
		get("cinema.php", r -> {
			JSONArray rows = new JSONArray();
			for (JSONObject c : each(data.getJSONArray("cinemas"))) {
				for (JSONObject s : each(c.getJSONArray("shows"))) {
					rows.put(pick(c, "row_cinema_id", "row_cinema", "row_cinema_logo")
							.put("row_screen", s.getString("row_screen")).put("row_movie", s.getString("row_movie"))
							.put("show_time", s.getString("show_time")));
				}
			}
			return ok(new JSONArray().put(new JSONObject().put("cinema_list", rows)));
		});
		// PetrolPumpListParser (PetrolPumpActivity): petrolpump.petrolpump_list[petrol_pump_id, name, petrol_image, area
		// (its name), petrol_pump_name, address, contact_no, petrol, diesal, cng ("yes"/"no")], grouped by petrol_pump_id
		get("petrol_pump.php", r -> {
			JSONArray rows = new JSONArray();
			for (JSONObject b : each(data.getJSONArray("petrol_pumps"))) {
				for (JSONObject s : each(b.getJSONArray("pumps"))) {
					rows.put(pick(b, "petrol_pump_id", "name", "petrol_image")
							.put("area", areaName(s.getString("aid")))
							.put("petrol_pump_name", s.getString("petrol_pump_name")).put("address", s.getString("address"))
							.put("contact_no", s.getString("contact_no")).put("petrol", s.getString("petrol"))
							.put("diesal", s.getString("diesal")).put("cng", s.getString("cng")));
				}
			}
			return ok(nest("petrolpump.petrolpump_list", rows));
		});
		// OfferlistListParser (OffersActivity): offers.offers_list[name, mobile, mobile1, landline, address, places_image]
		get("offers.php", r -> ok(nest("offers.offers_list",
				list("offers", "name", "mobile", "mobile1", "landline", "address", "places_image"))));
		// ImpotantNoParser (ImportantNoActivity): important_no.important_no_list[category (ids), name, contact_no]
		// + category.category_list[cid, category]
		get("important_no.php", r -> ok(nest(
				"important_no.important_no_list", list("important_numbers", "category", "name", "contact_no"),
				"category.category_list", list("important_categories", "cid", "category"))));
		// PlacetoVisitParser (PlacetoVisitActivity): places.places_list[place_name, area (its name), address, contact_no,
		// contact_no1, email, entry_fee, timing, website, places_image]
		get("places.php", r -> {
			JSONArray rows = new JSONArray();
			for (JSONObject pl : each(data.getJSONArray("places"))) {
				rows.put(pick(pl, "place_name", "address", "contact_no", "contact_no1", "email", "entry_fee", "timing",
						"website", "places_image").put("area", areaName(pl.getString("aid"))));
			}
			return ok(nest("places.places_list", rows));
		});
		// ClassifiedAdsParser (ClassifiedAdsActivity, PostClassifiedActivity): classified.classified_list[type (tid), title,
		// contact_no, description, post_date, classified_img] + type.type_list[tid, type]; ads posted this run come first
		get("classified.php", r -> {
			JSONArray ads = new JSONArray();
			synchronized (LOCK) {
				for (int i = NEW_ADS.size() - 1; i >= 0; i--) {
					ads.put(new JSONObject(NEW_ADS.get(i)));
				}
			}
			for (JSONObject ad : each(list("classifieds", "type", "title", "contact_no", "description", "post_date",
					"classified_img"))) {
				ads.put(ad);
			}
			return ok(nest("classified.classified_list", ads, "type.type_list", list("classified_types", "tid", "type")));
		});
		// StudentListParser (StudentRegistrationActivity): category.category_list[cid, category]
		get("student_study_cat.php", r -> ok(nest("category.category_list", list("study_categories", "cid", "category"))));
		// CategoryListParser (MarriagesCategoriesActivity): marriage_cat.marriage_category[cid, cat_name, cat_img]
		get("marriage.php", r -> ok(nest("marriage_cat.marriage_category",
				list("marriage_categories", "cid", "cat_name", "cat_img"))));
		// WhatsNewListParser (WhatsNewActivity): news.news_list[news_name, news_description, news_image]
		get("whats_new.php", r -> ok(nest("news.news_list", list("news", "news_name", "news_description", "news_image"))));

		// ---- POST, answered from the data by what is sent

		// DynamicCompanyListParser (CategoriesCompanyListViewActivity): company.company_list of the companies whose
		// comma-separated cid holds `cat`
		post("company_list.php", r -> r.get("cat").isEmpty()
				? fail(400, nest("company.company_list", new JSONArray()).put("error_msg", "cat is required"))
				: ok(nest("company.company_list", companies("companies", "categories", c -> has(c.optString("cid"), r.get("cat"))))));
		// SearchActivity reads "company" (the text "null" means no match), then SearchingCompanyListParser
		// (SearchingCompanyListViewActivity): company.company_list[plan, aid, cid, company_id, .., keyword, cat_name]
		post("search_area_keyword.php", r -> search(r, "area", "keyword",
				c -> c.optString("aid").equals(r.get("area")) && has(c.optString("keyword_list"), r.get("keyword"))));
		// no caller in the app (AllURL.getAreaCategorySearch is unused); answered like search_area_keyword.php
		post("search_area_cat.php", r -> search(r, "area", "cat",
				c -> c.optString("aid").equals(r.get("area")) && has(c.optString("cid"), r.get("cat"))));
		// SearchActivity reads "company" and DynamicCompanyListParser the rows (for DetailsActivity); answered like
		// search_area_keyword.php
		post("search_company.php", r -> search(r, "company", "company", c -> c.optString("company_id").equals(r.get("company"))));
		// MarriageCompanyListParser (MarriageCompanyListViewActivity): company.company_list of marriage companies in
		// marriage category `category`
		post("marriage_company.php", r -> ok(nest("company.company_list",
				companies("marriage_companies", "marriage_categories", c -> has(c.optString("cid"), r.get("category"))))));
		// LocationAlertListParser (MainActivity, LocationAlertActivity): company.company_list[name, address] of the
		// companies within ALERT_KM of (lat, long), nearest first; pushid is only recorded
		post("area_alert.php", r -> {
			double lat, lon;
			try {
				lat = Double.parseDouble(r.get("lat"));
				lon = Double.parseDouble(r.get("long"));
			} catch (NumberFormatException e) {
				return fail(400, nest("company.company_list", new JSONArray()).put("error_msg", "lat and long must be numbers"));
			}
			List<JSONObject> near = new ArrayList<>();
			for (JSONObject c : each(data.getJSONArray("companies"))) {
				double km = km(lat, lon, c.getDouble("lat"), c.getDouble("long"));
				if (km <= ALERT_KM) {
					near.add(new JSONObject().put("name", c.getString("company_name")).put("address", c.getString("address"))
							.put("area_name", areaName(c.getString("aid"))).put("km", km));
				}
			}
			near.sort((a, b) -> Double.compare(a.optDouble("km"), b.optDouble("km")));
			JSONArray rows = new JSONArray();
			for (JSONObject o : near) {
				rows.put(o.put("distance", String.format(Locale.ROOT, "%.2f km", (Double) o.remove("km"))));
			}
			return ok(nest("company.company_list", rows));
		});

		// ---- POST, checked and stored; replies [{"success": ..}] or [{"error_msg": ..}]

		// JoinUsparser (LoginActivity): name, mobile, bdate; a repeated mobile (a new install) updates its registration
		post("mobile_apps_download.php", r -> {
			String bad = need(r, "name", "mobile", "bdate");
			if (bad == null && !r.get("mobile").matches("\\d{10}")) {
				bad = "mobile must be 10 digits";
			}
			return bad != null ? message(400, "error_msg", bad)
					: message(200, "success", repeated(r, "mobile") ? "Registration updated" : "Registered");
		});
		// ServiceAlarm (reply not read): category, lat, long, pushid; a repeated pushid updates its registration
		post("get_pushid.php", r -> {
			String bad = need(r, "pushid", "lat", "long");
			if (bad == null && !(number(r.get("lat")) && number(r.get("long")))) {
				bad = "lat and long must be numbers";
			}
			return bad != null ? message(400, "error_msg", bad)
					: message(200, "success", repeated(r, "pushid") ? "Push id updated" : "Push id saved");
		});
		// SendEmailActivity reads [0].success only: name, email, contact_no, inquiry, company (a company id)
		post("send_inquiry.php", r -> {
			String bad = need(r, "name", "email", "contact_no", "inquiry", "company");
			if (bad == null && !EMAIL.matcher(r.get("email")).matches()) {
				bad = "email is not valid";
			} else if (bad == null && !knownCompany(r.get("company"))) {
				bad = "no company " + r.get("company");
			}
			return bad != null ? message(400, "error_msg", bad)
					: repeated(r, "email", "company", "inquiry") ? message(409, "error_msg", "This inquiry was already sent")
							: message(200, "success", "Your inquiry has been sent");
		});
		// Subscriberparser (SubscribeActivity): email, contact_no; one subscription per email
		post("subscribe_m_db.php", r -> {
			String bad = need(r, "email", "contact_no");
			if (bad == null && !EMAIL.matcher(r.get("email")).matches()) {
				bad = "email is not valid";
			}
			return bad != null ? message(400, "error_msg", bad)
					: repeated(r, "email") ? message(409, "error_msg", "This email is already subscribed")
							: message(200, "success", "Subscribed successfully");
		});
		// JoinUsparser (JoinNowActivity): name, email, contact_no, business_name, business_desc, jdate
		post("join_now_m_db.php", r -> {
			String bad = need(r, "name", "email", "contact_no", "business_name", "business_desc", "jdate");
			if (bad == null && !EMAIL.matcher(r.get("email")).matches()) {
				bad = "email is not valid";
			}
			return bad != null ? message(400, "error_msg", bad)
					: repeated(r, "email", "business_name") ? message(409, "error_msg", "This business was already sent")
							: message(200, "success", "Your request has been sent");
		});
		// JoinUsparser (StudentRegistrationActivity): name, sc, password, contact_no, email, study (a study cid),
		// gender (Male/FeMale); one registration per email
		post("student_db.php", r -> {
			String bad = need(r, "name", "sc", "password", "contact_no", "email", "study", "gender");
			if (bad == null && !EMAIL.matcher(r.get("email")).matches()) {
				bad = "email is not valid";
			} else if (bad == null && !ids("study_categories", "cid").contains(r.get("study"))) {
				bad = "no study category " + r.get("study");
			} else if (bad == null && !r.get("gender").matches("(?i)male|female")) {
				bad = "gender must be Male or FeMale";
			}
			return bad != null ? message(400, "error_msg", bad)
					: repeated(r, "email") ? message(409, "error_msg", "This email is already registered")
							: message(200, "success", "Registered successfully");
		});
		// JoinUsparser (PostClassifiedActivity, multipart): type (a tid), ads_title, contact_no, description and an
		// optional image file up_pro_img; the ad then shows in classified.php
		post("classified_db.php", r -> {
			String bad = need(r, "type", "ads_title", "contact_no", "description");
			Upload img = r.files().get("up_pro_img");
			String ext = img == null ? "" : img.fileName().replaceAll(".*\\.", "").toLowerCase();
			if (bad == null && !ids("classified_types", "tid").contains(r.get("type"))) {
				bad = "no ad type " + r.get("type");
			} else if (bad == null && img != null && !ext.matches("png|jpe?g|gif")) {
				bad = "the image must be a png, jpg or gif file";
			}
			if (bad != null) {
				return message(400, "error_msg", bad);
			}
			if (repeated(r, "ads_title", "contact_no")) {
				return message(409, "error_msg", "This ad was already posted");
			}
			String url = "";
			if (img != null) {
				String name = "upload-" + (UPLOADS.size() + 1) + "." + ext;
				UPLOADS.put(name, img.bytes());
				url = UPLOAD_URL + name;
				r.p().put("up_pro_img", url);
			}
			Map<String, String> ad = new LinkedHashMap<>();
			ad.put("type", r.get("type"));
			ad.put("title", r.get("ads_title"));
			ad.put("contact_no", r.get("contact_no"));
			ad.put("description", r.get("description"));
			ad.put("post_date", LocalDate.now().toString());
			ad.put("classified_img", url);
			NEW_ADS.add(ad);
			return message(200, "success", "Your ad has been posted");
		});
	}

	private static void get(String endpoint, Handler h) {
		ROUTES.put(endpoint, new Route("GET", h));
	}

	private static void post(String endpoint, Handler h) {
		ROUTES.put(endpoint, new Route("POST", h));
	}

	/**
	 * A list of places from data.listings[key]: each item's aid becomes area and area_name, its cat (ids) goes under
	 * catField and its image under imageField; the list's categories go to catPath as cid and catName.
	 */
	private static void listing(String endpoint, String key, String listPath, String catField, String imageField,
			String catPath, String catName) {
		get(endpoint, r -> {
			JSONObject src = data.getJSONObject("listings").getJSONObject(key);
			JSONArray items = new JSONArray();
			for (JSONObject it : each(src.getJSONArray("items"))) {
				JSONObject o = new JSONObject().put("area", it.getString("aid")).put("area_name", areaName(it.getString("aid")));
				for (Iterator<String> k = it.keys(); k.hasNext();) {
					String name = k.next();
					if (!name.equals("aid")) {
						o.put(name.equals("cat") ? catField : name.equals("image") ? imageField : name, it.getString(name));
					}
				}
				items.put(o);
			}
			JSONObject reply = nest(listPath, items);
			if (catPath != null) {
				JSONArray cats = new JSONArray();
				for (JSONObject c : each(src.getJSONArray("categories"))) {
					cats.put(new JSONObject().put("cid", c.getString("cid")).put(catName, c.getString("name")));
				}
				into(reply, catPath, cats);
			}
			return ok(reply);
		});
	}

	private interface Row {
		JSONObject make(JSONObject o) throws JSONException;
	}

	/** One bank's branches or ATMs, picked by the `bank` query parameter (a unique_id). */
	private static Reply bankPart(Req r, String part, String path, Row row) throws JSONException {
		JSONArray rows = new JSONArray();
		for (JSONObject b : each(data.getJSONArray("banks"))) {
			if (b.getString("unique_id").equals(r.get("bank"))) {
				for (JSONObject x : each(b.getJSONArray(part))) {
					rows.put(row.make(x));
				}
			}
		}
		return r.get("bank").isEmpty() ? fail(400, nest(path, rows).put("error_msg", "bank is required")) : ok(nest(path, rows));
	}

	/** Companies matching `keep` in company.company_list, or {"company": null} when none does. */
	private static Reply search(Req r, String a, String b, Predicate<JSONObject> keep) throws JSONException {
		String bad = need(r, a, b);
		if (bad != null) {
			return fail(400, new JSONObject().put("company", JSONObject.NULL).put("error_msg", bad));
		}
		JSONArray found = companies("companies", "categories", keep);
		return ok(found.length() == 0 ? new JSONObject().put("company", JSONObject.NULL)
				: nest("company.company_list", found));
	}

	/** Company rows with every field any company parser reads; area_name and cat_name come from the ids. */
	private static JSONArray companies(String key, String catsKey, Predicate<JSONObject> keep) throws JSONException {
		JSONArray out = new JSONArray();
		for (JSONObject c : each(data.getJSONArray(key))) {
			if (keep.test(c)) {
				JSONObject o = pick(c, COMPANY_KEYS);
				List<String> names = new ArrayList<>();
				for (JSONObject cat : each(data.getJSONArray(catsKey))) {
					if (has(c.getString("cid"), cat.getString("cid"))) {
						names.add(cat.getString("cat_name"));
					}
				}
				out.put(o.put("area_name", areaName(c.getString("aid"))).put("cat_name", String.join(", ", names))
						.put("keyword", c.optString("keyword_list")));
			}
		}
		return out;
	}

	// ---------------------------------------------------------------- HTTP

	private static void serve(HttpExchange ex) throws IOException {
		try (ex) {
			String path = ex.getRequestURI().getPath();
			String[] seg = path.split("/");
			String last = seg.length == 0 ? "" : seg[seg.length - 1];
			if (seg.length >= 2 && seg[seg.length - 2].equals("images")) {
				image(ex, last);
				return;
			}
			Route route = ROUTES.get(last);
			synchronized (LOCK) {
				if (DOWN.contains(last)) {
					return; // closing the exchange unanswered drops the connection
				}
			}
			if (route == null) {
				send(ex, 404, "text/plain", "no endpoint " + path);
				return;
			}
			if (!route.method().equals(ex.getRequestMethod())) {
				ex.getResponseHeaders().set("Allow", route.method());
				send(ex, 405, "text/plain", last + " takes " + route.method());
				return;
			}
			Map<String, String> p = new LinkedHashMap<>();
			Map<String, Upload> files = new HashMap<>();
			form(ex.getRequestURI().getRawQuery(), p);
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
			if (type.startsWith("multipart/form-data") && boundary.find()) {
				multipart(body, boundary.group(1), p, files);
			} else {
				form(new String(body, StandardCharsets.UTF_8), p);
			}
			Reply reply;
			synchronized (LOCK) {
				reply = route.handler().handle(new Req(last, p, files));
				if (route.method().equals("POST") && reply.status() < 300) {
					POSTED.computeIfAbsent(last, k -> new ArrayList<>()).add(p);
				}
			}
			send(ex, reply.status(), "application/json; charset=utf-8", reply.body());
		} catch (RuntimeException | JSONException e) {
			send(ex, 500, "text/plain", String.valueOf(e));
		}
	}

	private static void image(HttpExchange ex, String name) throws IOException {
		byte[] bytes = null;
		synchronized (LOCK) {
			bytes = UPLOADS.get(name);
		}
		File f = new File(new File(DIR, "images"), name);
		if (bytes == null && name.matches("[\\w.-]+") && f.isFile()) {
			bytes = Files.readAllBytes(f.toPath());
		}
		if (bytes == null) {
			send(ex, 404, "text/plain", "no image " + name);
			return;
		}
		String ext = name.replaceAll(".*\\.", "").toLowerCase();
		ex.getResponseHeaders().set("Content-Type", ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif" : "image/jpeg");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Adds the fields of an application/x-www-form-urlencoded string (or query string) to p. */
	private static void form(String s, Map<String, String> p) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			if (!k.isEmpty()) {
				p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
			}
		}
	}

	/** Splits a multipart/form-data body into text fields and (non-empty) files. */
	private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, Upload> files) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, delim, 0);
		while (at >= 0) {
			int start = at + delim.length + 2; // past the delimiter's CRLF
			int next = indexOf(body, delim, start);
			if (next < 0 || body[at + delim.length] == '-') {
				break;
			}
			int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (split < 0 || split > next) {
				break;
			}
			String head = new String(body, start, split - start, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, split + 4, Math.max(split + 4, next - 2));
			Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(head);
			Matcher file = Pattern.compile(";\\s*filename=\"([^\"]*)\"").matcher(head);
			if (name.find()) {
				if (!file.find()) {
					p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
				} else if (!file.group(1).isEmpty() && content.length > 0) {
					files.put(name.group(1), new Upload(file.group(1), content));
				}
			}
			at = next;
		}
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer: for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) {
				if (hay[i + j] != needle[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	// ---------------------------------------------------------------- helpers

	private static Reply ok(Object json) {
		return new Reply(200, json.toString());
	}

	private static Reply fail(int status, Object json) {
		return new Reply(status, json.toString());
	}

	/** [{key: text}], the reply form of the storing endpoints. */
	private static Reply message(int status, String key, String text) throws JSONException {
		return new Reply(status, new JSONArray().put(new JSONObject().put(key, text)).toString());
	}

	/** The first of the keys that is missing or blank, as a message, or null. */
	private static String need(Req r, String... keys) {
		for (String k : keys) {
			if (r.get(k).isEmpty()) {
				return k + " is required";
			}
		}
		return null;
	}

	/** Whether an earlier accepted post to the endpoint had the same values (ignoring case) for all the keys. */
	private static boolean repeated(Req r, String... keys) {
		for (Map<String, String> old : POSTED.getOrDefault(r.endpoint(), List.of())) {
			if (Arrays.stream(keys).allMatch(k -> String.valueOf(old.get(k)).trim().equalsIgnoreCase(r.get(k)))) {
				return true;
			}
		}
		return false;
	}

	private static boolean number(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** Whether the comma-separated list holds the value (ignoring case and spaces). */
	private static boolean has(String csv, String value) {
		for (String part : csv.split(",")) {
			if (!value.isEmpty() && part.trim().equalsIgnoreCase(value.trim())) {
				return true;
			}
		}
		return false;
	}

	private static boolean knownCompany(String id) throws JSONException {
		return ids("companies", "company_id").contains(id) || ids("marriage_companies", "company_id").contains(id);
	}

	private static String areaName(String aid) throws JSONException {
		for (JSONObject a : each(data.getJSONArray("areas"))) {
			if (a.getString("aid").equals(aid)) {
				return a.getString("area_name");
			}
		}
		return "";
	}

	private static double km(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double h = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
		return 2 * 6371 * Math.asin(Math.sqrt(h));
	}

	/** {"a": {"b": value}, ...} from pairs of dotted paths and values. */
	private static JSONObject nest(Object... pathsAndValues) throws JSONException {
		return into(new JSONObject(), pathsAndValues);
	}

	private static JSONObject into(JSONObject root, Object... pathsAndValues) throws JSONException {
		for (int i = 0; i < pathsAndValues.length; i += 2) {
			String[] path = ((String) pathsAndValues[i]).split("\\.");
			JSONObject o = root;
			for (int j = 0; j < path.length - 1; j++) {
				JSONObject inner = o.optJSONObject(path[j]);
				if (inner == null) {
					o.put(path[j], inner = new JSONObject());
				}
				o = inner;
			}
			o.put(path[path.length - 1], pathsAndValues[i + 1]);
		}
		return root;
	}

	/** The named fields of an object, each as a string ("" when absent). */
	private static JSONObject pick(JSONObject src, String... keys) throws JSONException {
		JSONObject o = new JSONObject();
		for (String k : keys) {
			o.put(k, src.optString(k));
		}
		return o;
	}

	/** data[key] with only the named fields of each entry. */
	private static JSONArray list(String key, String... fields) throws JSONException {
		JSONArray out = new JSONArray();
		for (JSONObject o : each(data.getJSONArray(key))) {
			out.put(pick(o, fields));
		}
		return out;
	}

	private static List<JSONObject> each(JSONArray a) throws JSONException {
		List<JSONObject> out = new ArrayList<>();
		for (int i = 0; i < a.length(); i++) {
			out.add(a.getJSONObject(i));
		}
		return out;
	}

	private static Set<String> ids(String key, String field) throws JSONException {
		return ids(data.getJSONArray(key), field);
	}

	private static Set<String> ids(JSONArray a, String field) throws JSONException {
		Set<String> out = new HashSet<>();
		for (JSONObject o : each(a)) {
			out.add(o.getString(field));
		}
		return out;
	}

	/** Fails at start when the data names an area, category, keyword or type that it does not hold. */
	private static void check() throws JSONException {
		Set<String> areas = ids("areas", "aid");
		Set<String> keywords = new HashSet<>();
		for (int i = 0; i < data.getJSONArray("keywords").length(); i++) {
			keywords.add(data.getJSONArray("keywords").getString(i).toLowerCase());
		}
		for (JSONObject c : each(data.getJSONArray("companies"))) {
			refs(c, "aid", areas);
			refs(c, "cid", ids("categories", "cid"));
			for (String k : c.getString("keyword_list").split(",")) {
				if (!keywords.contains(k.trim().toLowerCase())) {
					throw new IllegalStateException("directory.json: unknown keyword " + k + " in " + c);
				}
			}
		}
		for (JSONObject c : each(data.getJSONArray("marriage_companies"))) {
			refs(c, "aid", areas);
			refs(c, "cid", ids("marriage_categories", "cid"));
		}
		JSONObject listings = data.getJSONObject("listings");
		for (Iterator<String> k = listings.keys(); k.hasNext();) {
			JSONObject l = listings.getJSONObject(k.next());
			Set<String> cats = l.has("categories") ? ids(l.getJSONArray("categories"), "cid") : Set.of();
			for (JSONObject it : each(l.getJSONArray("items"))) {
				refs(it, "aid", areas);
				if (it.has("cat")) {
					refs(it, "cat", cats);
				}
			}
		}
		for (JSONObject b : each(data.getJSONArray("banks"))) {
			for (JSONObject a : each(b.getJSONArray("atms"))) {
				refs(a, "aid", areas);
			}
		}
		for (JSONObject b : each(data.getJSONArray("petrol_pumps"))) {
			for (JSONObject s : each(b.getJSONArray("pumps"))) {
				refs(s, "aid", areas);
			}
		}
		for (JSONObject pl : each(data.getJSONArray("places"))) {
			refs(pl, "aid", areas);
		}
		for (JSONObject n : each(data.getJSONArray("important_numbers"))) {
			refs(n, "category", ids("important_categories", "cid"));
		}
		for (JSONObject ad : each(data.getJSONArray("classifieds"))) {
			refs(ad, "type", ids("classified_types", "tid"));
		}
	}

	private static void refs(JSONObject o, String field, Set<String> known) throws JSONException {
		for (String id : o.getString(field).split(",")) {
			if (!known.contains(id.trim())) {
				throw new IllegalStateException("directory.json: unknown " + field + " " + id + " in " + o);
			}
		}
	}
}
