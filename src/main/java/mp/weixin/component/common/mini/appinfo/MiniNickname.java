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
	 * Binds JSON audit_id to auditId; the Javadoc between them doesn't change that.
	 */
	@JsonProperty(value = "audit_id")
	/**
	 * 昵称的审核编号
	 */
	private Integer auditId;
}
