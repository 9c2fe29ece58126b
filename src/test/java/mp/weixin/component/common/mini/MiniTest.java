/*
 * Checks three separate pieces: exact matching in VisitStatus.getNewsType, reading a nickname
 * reply with Jackson, and the business logger's name.
 */
package mp.weixin.component.common.mini;

import static org.junit.jupiter.api.Assertions.*;

import log.WriteLogUtil;
import mp.weixin.component.common.mini.ComponentMiniBaseEnum.VisitStatus;
import mp.weixin.component.common.mini.appinfo.MiniNickname;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.jupiter.api.Test;

class MiniTest {

	@Test
	void visitStatusMatchesTypeExactly() {
		assertEquals(VisitStatus.OPEN, VisitStatus.getNewsType("open"));
		// Matching is case-sensitive, and a null type gives null instead of throwing.
		assertNull(VisitStatus.getNewsType("OPEN"));
		assertNull(VisitStatus.getNewsType(null));
	}

	@Test
	void miniNicknameReadsReply() throws Exception {
		// audit_id must land in auditId, and errcode is read along with the nickname's own fields.
		MiniNickname nickname = new ObjectMapper().readValue(
				"{\"errcode\":0,\"errmsg\":\"ok\",\"wording\":\"名称\",\"audit_id\":123}", MiniNickname.class);
		assertEquals("名称", nickname.getWording());
		assertEquals(123, nickname.getAuditId());
		assertEquals(0, nickname.getErrcode());
	}

	@Test
	void businessLogIsNamedLogger() {
		assertEquals("BUSINESS_LOG", WriteLogUtil.BUSINESS_LOG.getName());
	}
}
