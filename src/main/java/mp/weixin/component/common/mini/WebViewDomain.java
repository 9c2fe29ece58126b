/*
 * JSON-bound result of a web-view domain call, carrying the domain list under the webviewdomain
 * key.
 */
package mp.weixin.component.common.mini;

import java.util.List;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonProperty;

@Data
public class WebViewDomain extends BaseEntity {

	@JsonProperty(value = "webviewdomain")
	List<String> WebViews;
}
