/*
 * Models event pushes received from the WeChat platform as received messages whose message type is
 * fixed to EVENT, and leaves each subclass to report which event it carries. The nested enum pairs
 * each event with a readable description and the type string found in the push. It also maps an
 * incoming type string back to a constant, matching on that type rather than on the constant name.
 */
package mp.weixin.component;

import mp.weixin.component.receive.BaseReceiveMessage;

/**
 * Event(事件推送) :接收[原始]微信平台发送的消息
 */
public abstract class BaseEvent extends BaseReceiveMessage
{
    /**
     * 获取事件类型一文档为准
     * @return eventType
     */
    public abstract EventEnum getEvent();

    /**
     * Every subclass inherits EVENT here, so only getEvent tells one event from another.
     */
    @Override
    public ReceiveTypeEnum getMsgType()
    {
        return ReceiveTypeEnum.EVENT;
    }
    /**
     * eventType枚举类 {@link EventEnum}
     */
    public enum EventEnum {
        /** 关注 */
        SUBSCRIBE("订阅", "subscribe"),
        /** 取消关注 */
        UNSUBSCRIBE("取消订阅", "unsubscribe"),
        /** 扫码 */
        SCAN("扫码", "SCAN"),
        /** 上报位置 */
        LOCATION("上报位置", "LOCATION"),
        /** 点击菜单 */
        CLICK("点击菜单", "CLICK"),
        /** 点击菜单跳转 */
        VIEW("点击菜单跳转", "VIEW"),
        /** 点击菜单跳转小程序 */
        VIEW_MINIPROGRAM("点击菜单跳转小程序", "VIEW_MINIPROGRAM"),
        /** 模板消息送达 */
        TEMPLATESENDJOBFINISH("模板消息送达", "TEMPLATESENDJOBFINISH"),
        /** 客服会话创建 */
        FK_CREATE_SESSION("客服会话创建", "KF_CREATE_SESSION"),
        /** 客服会话关闭 */
        KF_CLOSE_SESSION("客服会话关闭", "KF_CLOSE_SESSION"),
        /** 客服会话转接 */
        KF_SWITCH_SESSION("客服会话转接", "KF_SWITCH_SESSION"),
        /** 事件推送群发结果 */
        MASSSENDJOBFINISH("事件推送群发结果", "MASSSENDJOBFINISH"),
        /** 客服会话创建 */
        USER_ENTER_TEMPSESSION("客服会话创建", "USER_ENTER_TEMPSESSION"),
        /** 验证调度 */
        WX_VERIFY_DISPATCH("验证调度", "WX_VERIFY_DISPATCH"),
        /** 提醒公众号需要去年审了 */
        ANNUAL_RENEW("提醒公众号需要去年审了", "ANNUAL_RENEW"),
        /** 名称认证成功（即命名成功） */
        NAMING_VERIFY_SUCCESS("名称认证成功（即命名成功）", "NAMING_VERIFY_SUCCESS"),
        /** 小程序待开发微信审核结果成功通知 */
        WEAPP_AUDIT_SUCCESS("小程序待开发微信审核结果成功通知", "WEAPP_AUDIT_SUCCESS"),
        /** 小程序待开发微信审核结果失败通知 */
        WEAPP_AUDIT_FAIL("小程序待开发微信审核结果失败通知", "WEAPP_AUDIT_FAIL"),
        /** 小程序审核事件推送通知 */
        WXA_NICKNAME_AUDIT("小程序审核事件推送通知", "WXA_NICKNAME_AUDIT"),
        /** 资质认证成功 */
        QUALIFICATION_VERIFY_SUCCESS("资质认证成功", "QUALIFICATION_VERIFY_SUCCESS"),
        WX_VERIFY_PAY_SUCC("WX_VERIFY_PAY_SUCC的描述未找到", "WX_VERIFY_PAY_SUCC");

        private final String desc;
        /**
         * Type string as sent by the platform; it differs from the constant name for
         * FK_CREATE_SESSION, whose type is KF_CREATE_SESSION.
         */
        private final String type;

        public String getDesc() {
            return desc;
        }

        public String getType() {
            return type;
        }

        EventEnum(String desc, String eventType) {
            this.desc = desc;
            this.type = eventType;
        }

        /**
         * Compares each constant's type ignoring case, so "kf_create_session" yields
         * FK_CREATE_SESSION; the first match in declaration order wins.
         */
        public static EventEnum getEventByType(String eventType) {
            // 按事件类型匹配（常量名与类型不一定相同）
            for (EventEnum event : values()) {
                if (event.type.equalsIgnoreCase(eventType)) {
                    return event;
                }
            }
            // Reached only when no type matches. "FK_CREATE_SESSION" resolves here by constant
            // name, an unknown string makes valueOf throw IllegalArgumentException, and null
            // throws NullPointerException at toUpperCase.
            return valueOf(eventType.toUpperCase());
        }
    }
}
