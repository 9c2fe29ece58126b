/*
 * Builds JSON request bodies for two mini-program domain endpoints and sends them as POST through
 * WeiXinUtil.requestBody, with the access token in the query string. Each reply is parsed with one
 * shared Jackson mapper. A reply that fails to parse is logged and becomes a null result.
 * WeixinMessageException from WeiXinUtil.requestBody is not caught and reaches the caller.
 */
package utils.component.common.miniapp;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import mp.weixin.component.WXpublic.WeixinMessageException;
import mp.weixin.component.common.mini.Domain;
import mp.weixin.component.common.mini.WebViewDomain;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;

import utils.WeiXinUtil;

public class DomainUtil {
	/**
	 * Shared by both methods, both for turning lists into JSON trees and for reading replies into
	 * objects.
	 */
	static final ObjectMapper MAPPER = new ObjectMapper();

	public static Domain modifyDomain(Domain.ActionType actionType,
			List<String> requestDomain, List<String> wsRequestDomain,
			List<String> uploadDomain, List<String> downloadDomain,
			String accessToken) throws WeixinMessageException {
		String url = "https://api.weixin.qq.com/wxa/modify_domain?access_token="
				+ accessToken;
		ObjectNode jsono = new ObjectNode(JsonNodeFactory.instance);
		jsono.put("action", actionType.getType());

		// Each domain list is added only when it is non-null and non-empty, so an omitted list
		// leaves its key out of the body; for example, passing only requestDomain yields a body
		// with just action and requestdomain.
		if (null != requestDomain && requestDomain.size() > 0) {
			JsonNode jsonNode = MAPPER.valueToTree(requestDomain);
			jsono.put("requestdomain", jsonNode);
		}

		if (null != wsRequestDomain && wsRequestDomain.size() > 0) {
			JsonNode jsonNode = MAPPER.valueToTree(wsRequestDomain);
			jsono.put("wsrequestdomain", jsonNode);
		}

		if (null != uploadDomain && uploadDomain.size() > 0) {
			JsonNode jsonNode = MAPPER.valueToTree(uploadDomain);
			jsono.put("uploaddomain", jsonNode);
		}

		if (null != downloadDomain && downloadDomain.size() > 0) {
			JsonNode jsonNode = MAPPER.valueToTree(downloadDomain);
			jsono.put("downloaddomain", jsonNode);
		}

		String requestBody = WeiXinUtil.requestBody(url, jsono, "POST");

		Domain domain = null;
		// A reply that cannot be parsed into Domain is logged at SEVERE, and the method returns
		// null instead of throwing.
		try {
			domain = MAPPER.readValue(requestBody, Domain.class);
		} catch (IOException ex) {
			Logger.getLogger(DomainUtil.class.getName()).log(Level.SEVERE,
					null, ex);
		}
		return domain;
	}

	public static WebViewDomain setWebViewDomain(Domain.ActionType actionType,
			List<String> webViewDomain,
			String accessToken) throws WeixinMessageException {
		String url = "https://api.weixin.qq.com/wxa/setwebviewdomain?access_token="
				+ accessToken;
		ObjectNode jsono = new ObjectNode(JsonNodeFactory.instance);
		jsono.put("action", actionType.getType());

		// Unlike in modifyDomain, the list is added with no null or empty check.
		JsonNode jsonNode = MAPPER.valueToTree(webViewDomain);
		jsono.put("webviewdomain", jsonNode);

		String requestBody = WeiXinUtil.requestBody(url, jsono, "POST");

		WebViewDomain domain = null;
		try {
			domain = MAPPER.readValue(requestBody, WebViewDomain.class);
		} catch (IOException ex) {
			Logger.getLogger(DomainUtil.class.getName()).log(Level.SEVERE,
					null, ex);
		}
		return domain;
	}

	public static void main(String[] args) {
		try {
			// Sample call that issues a GET action with no domain list.
			setWebViewDomain(Domain.ActionType.GET, null, "ACCESS_TOKEN_PLACEHOLDER");

			System.out.println("1");
		} catch (WeixinMessageException e) {
			e.printStackTrace();
		}

	}
}
