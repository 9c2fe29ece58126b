/*
 * Holds a mini program's server domain lists read from a WeChat reply, each bound to its lowercase
 * JSON key, beside the error fields of BaseEntity. ActionType names the operation to request.
 */
package mp.weixin.component.common.mini;

import java.util.List;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 小程序服务器域名
 */
@Data
public class Domain extends BaseEntity {

	@JsonProperty(value = "requestdomain")
	List<String> requestDomain;

	@JsonProperty(value = "wsrequestdomain")
	List<String> wsRequestDomain;

	@JsonProperty(value = "uploaddomain")
	List<String> uploadDomain;

	@JsonProperty(value = "downloaddomain")
	List<String> downloadDomain;

	public enum ActionType {
		/**
		 * getType gives the lowercase action string; getDesc holds only a Chinese label.
		 */
		ADD("添加", "add"), DELETE("删除", "delete"), SET("覆盖", "set"), GET("获取", "get");
		private final String desc;
		private final String type;

		public String getDesc() {
			return desc;
		}

		public String getType() {
			return type;
		}

		private ActionType(String desc, String type) {
			this.desc = desc;
			this.type = type;
		}
	}
}
