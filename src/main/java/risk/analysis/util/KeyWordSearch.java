package risk.analysis.util;

public class KeyWordSearch {

	/** <pre>
	 * 모든 단어가 text 에 있으면 true
	 * near_len 이 0 보다 크고 단어가 여럿이면 첫 단어의 한 위치에서 near_len 글자 안에 모든 단어가 있어야 true
	 * </pre> */
	public static boolean nearSearch(String text, String[] words, int near_len) {
		for (String word : words) {
			if (text.indexOf(word) == -1) return false;
		}
		if (near_len <= 0 || words.length < 2) return true;

		int idx = text.indexOf(words[0]);
		while (idx != -1) {
			String near = text.substring(Math.max(0, idx - near_len), Math.min(text.length(), idx + words[0].length() + near_len));
			boolean allNear = true;
			for (String word : words) {
				if (near.indexOf(word) == -1) {
					allNear = false;
					break;
				}
			}
			if (allNear) return true;
			idx = text.indexOf(words[0], idx + 1);
		}
		return false;
	}
}
