/*
 * Checked exception pairing a failure message with its underlying cause.
 */
package mp.weixin.component.WXpublic;

/**
 * 调用微信接口失败
 */
public class WeixinMessageException extends Exception {

	public WeixinMessageException(String message, Throwable cause) {
		super(message, cause);
	}
}
