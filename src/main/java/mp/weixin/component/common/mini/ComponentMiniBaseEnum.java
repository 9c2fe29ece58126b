/*
 * Visibility enum pairing a Chinese label with a lowercase code, with a reverse lookup from code
 * to constant.
 */
package mp.weixin.component.common.mini;

public class ComponentMiniBaseEnum {

	public enum VisitStatus {
		CLOSE("不可见", "close"), OPEN("可见", "open");
		private final String desc;
		private final String type;

		public String getDesc() {
			return desc;
		}

		public String getType() {
			return type;
		}

		private VisitStatus(String desc, String type) {
			this.desc = desc;
			this.type = type;
		}

		public static VisitStatus getNewsType(String type) {
			for (VisitStatus v : values()) {
				// Exact, case-sensitive match; an unknown or null code returns null.
				if (v.getType().equals(type)) {
					return v;
				}
			}
			return null;
		}
	}
}
