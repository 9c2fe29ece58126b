package mp.weixin.component.common.mini;

import lombok.Data;

/**
 * 微信接口返回的公共部分
 */
@Data
public class BaseEntity {

	/**
	 * 错误码
	 */
	private Integer errcode;

	/**
	 * 错误信息
	 */
	private String errmsg;
}
