/*
 * Sends a JSON body to WeChat endpoints over HttpURLConnection and returns the raw reply text,
 * leaving parsing to callers. requestBody rewrites the base address if configured, writes the
 * body, then reads the whole reply; any I/O failure surfaces as WeixinMessageException.
 */
package utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import mp.weixin.component.WXpublic.WeixinMessageException;

import org.codehaus.jackson.JsonNode;

/**
 * 调用微信接口
 */
public class WeiXinUtil {
	static final String API = "https://api.weixin.qq.com";

	/**
	 * Sends body as JSON with the given method and returns the reply's text. The system property
	 * weixin.api, when set, replaces the leading API address of url.
	 */
	public static String requestBody(String url, JsonNode body, String method)
			throws WeixinMessageException {
		String api = System.getProperty("weixin.api");
		// Only URLs that start with API are rewritten; path and query after that prefix are kept
		// unchanged.
		if (api != null && url.startsWith(API)) {
			url = api + url.substring(API.length());
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod(method);
			// Output must be enabled before getOutputStream is called below.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
			// getInputStream throws IOException on an error status, so such replies also end in
			// WeixinMessageException.
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream reply = new ByteArrayOutputStream();
				in.transferTo(reply);
				return reply.toString(StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			throw new WeixinMessageException("request to " + url + " failed", e);
		}
	}
}
