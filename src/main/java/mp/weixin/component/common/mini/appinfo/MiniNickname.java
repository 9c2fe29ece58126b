/*
 * JSON-bound nickname record: the wording text, plus the audit number read from the audit_id key.
 */
package mp.weixin.component.common.mini.appinfo;

import lombok.Data;
import mp.weixin.component.common.mini.BaseEntity;

import org.codehaus.jackson.annotate.JsonProperty;

@Data
public class MiniNickname extends BaseEntity{
	/**
	 * 昵称
	 */
	private String wording;

	/**
	 * 昵称的审核编号
	 */
	@JsonProperty(value = "audit_id")
	private Integer auditId;
}
