package risk.analysis.util;

public class StringUtil {

	/** 특수문자(문자, 숫자, 공백이 아닌 모든 글자) 제거 */
	public static String StringReplace(String str) {
		return str.replaceAll("[^\\p{L}\\p{N}\\s]", "");
	}

	/** str 안에 sub 가 겹치지 않게 나오는 횟수 */
	public static int countMatches(String str, String sub) {
		if (sub.length() == 0) return 0;
		int count = 0;
		int idx = str.indexOf(sub);
		while (idx != -1) {
			count++;
			idx = str.indexOf(sub, idx + sub.length());
		}
		return count;
	}
}
