/*
 * Checks that BaseEvent reports the event message type and how EventEnum.getEventByType resolves
 * strings.
 */
package mp.weixin.component;

import static org.junit.jupiter.api.Assertions.*;

import mp.weixin.component.BaseEvent.EventEnum;
import mp.weixin.component.receive.BaseReceiveMessage.ReceiveTypeEnum;

import org.junit.jupiter.api.Test;

class BaseEventTest
{
    @Test
    void subclassReportsEvent()
    {
        BaseEvent event = new BaseEvent()
        {
            @Override
            public EventEnum getEvent()
            {
                return EventEnum.SUBSCRIBE;
            }
        };
        // Only getEvent is overridden, so EVENT comes from an inherited getMsgType.
        assertEquals(ReceiveTypeEnum.EVENT, event.getMsgType());
    }

    @Test
    void getEventByTypeMatchesTypeThenName()
    {
        // The string KF_CREATE_SESSION resolves to the constant named FK_CREATE_SESSION.
        assertEquals(EventEnum.FK_CREATE_SESSION, EventEnum.getEventByType("KF_CREATE_SESSION"));
        assertEquals(EventEnum.SUBSCRIBE, EventEnum.getEventByType("subscribe"));
        // The lowercase constant name also resolves, while a string matching nothing must throw
        // rather than return null.
        assertEquals(EventEnum.FK_CREATE_SESSION, EventEnum.getEventByType("fk_create_session"));
        assertThrows(IllegalArgumentException.class, () -> EventEnum.getEventByType("NO_SUCH_EVENT"));
    }
}
