/*
 * Issues GET requests and turns their reply streams into text. getInputStreamForGetRequest returns
 * the open body stream and leaves closing it to the caller. GetText reads such a stream to the end
 * and always closes it. A malformed URL fails early with URISyntaxException, before any request is
 * sent.
 */
package ucom.cylevel.rajkootbook.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/** GET requests to the web service. */
public class HttpRequest {

	public static InputStream getInputStreamForGetRequest(String url)
			throws ClientProtocolException, IOException, URISyntaxException {
		// new URI rejects characters that are illegal in a URI, such as a raw space, so query
		// values must already be encoded.
		HttpGet get = new HttpGet(new URI(url));
		HttpResponse response = new DefaultHttpClient().execute(get);
		return response.getEntity().getContent();
	}

	public static String GetText(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Reads in 4096-byte chunks until read returns -1.
		byte[] buffer = new byte[4096];
		try {
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			// Closing in finally releases the stream even when a read throws.
			in.close();
		}
		// The bytes are decoded only after all of them are collected, so a multi-byte UTF-8
		// character split across two chunks still decodes correctly.
		return out.toString("UTF-8");
	}
}
