/*
 * Abstract base for received messages: each subclass reports its kind through getMsgType.
 * ReceiveTypeEnum pairs a label with the wire string and has one constant, EVENT, whose type is
 * "event".
 */
package mp.weixin.component.receive;

/**
 * 接收消息的基类
 */
public abstract class BaseReceiveMessage
{
    /**
     * 获取消息类型
     * @return msgType
     */
    public abstract ReceiveTypeEnum getMsgType();

    /**
     * msgType枚举类
     */
    public enum ReceiveTypeEnum {
        /** 事件 */
        EVENT("事件", "event");

        private final String desc;
        private final String type;

        public String getDesc() {
            return desc;
        }

        public String getType() {
            return type;
        }

        ReceiveTypeEnum(String desc, String msgType) {
            this.desc = desc;
            this.type = msgType;
        }
    }
}
