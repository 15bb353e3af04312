/*
 * Matches a text against the patterns of every ic_type and, in one overload, turns the matches
 * into an issue score and a sentiment. The constructor creates AnalysisWord and then
 * PatternMatching, whose constructor fills the static icTypeList that patternMatching iterates.
 * For each ic_type, phrase patterns are counted and blanked out of the text first. The remaining
 * text is split into numbered words, and each word position is matched. Hits are then merged per
 * ic_type and ic_code. The static trendCode and kbfCode choose which ic_type result lists feed the
 * score.
 */
package risk.analysis;

import java.util.ArrayList;
import java.util.HashMap;

import risk.analysis.vo.PatternForm;
import risk.analysis.vo.ResultForm;
import risk.analysis.vo.SuccessForm;

public class AutoAnalysis {
	private AnalysisWord aw = null;
	private PatternMatching pm = null;
	/**
	 * Shared by every instance and replaced with a fresh clone whenever a PatternMatching is
	 * constructed.
	 */
	public static ArrayList<ResultForm> icTypeList = new ArrayList<ResultForm>();

	/**
	 * Keys into the result map used for scoring; both default to 0 until set from outside.
	 */
	public static int trendCode = 0;
	public static int kbfCode = 0;

	public AutoAnalysis() throws Exception{
		try {
			aw = new AnalysisWord();
			pm = new PatternMatching();
		} catch (Exception e) {
			throw new Exception("02",e);
		}
	}

	/**
	 * Runs Korean matching with the same-word check on. On any failure it returns a SuccessForm
	 * flagged false, with the error code taken from the message text before its first colon.
	 */
	public SuccessForm AutoAnalysis(String news_str){
		SuccessForm sf = new SuccessForm();
		try {
			sf = this.patternMatching(news_str, true, "KOR");
		} catch (Exception e) {
			sf = new SuccessForm();
			sf.setSuccess_type(false);
			sf.setError_code(e.getMessage().split(":")[0]);
			sf.setError_message(e.getMessage());
			e.printStackTrace();
		}

		return sf;
	}

	/**
	 * The score starts at 1 and gains a point for each criterion met, and strScore records the
	 * criteria as 1 or 0 in this order: relationScore at least 10, keySize exactly 1, any kbf hit,
	 * more than one trend hit, and skewed trend polarity. For example, relationScore 12, keySize
	 * 2, a kbf hit and trend counts of 3 positive and 1 negative give "1,0,1,1,0", score 4 and
	 * sentiment 1.
	 */
	public SuccessForm AutoAnalysis(String news_str, int relationScore, int keySize){
		SuccessForm sf = new SuccessForm();
		try {
			sf = this.patternMatching(news_str, true, "KOR");
			int i_score = 1;
			String strScore = "";
			if (relationScore >= 10) {
				i_score = i_score+1;
				strScore += "1,";
			} else strScore += "0,";

			if (keySize == 1) {
				i_score = i_score+1;
				strScore += "1,";
			} else {
				strScore += "0,";
			}

			// get returns null when kbfCode is not one of the loaded ic_types, which counts as no
			// hit.
			if (sf.getResultList().get(kbfCode) != null && sf.getResultList().get(kbfCode).size() > 0) {
				i_score = i_score+1;
				strScore += "1,";
			} else {
				strScore += "0,";
			}

			if (sf.getResultList().get(trendCode) != null && sf.getResultList().get(trendCode).size() > 0) {
				int pos_cnt = 0, neg_cnt = 0;
				// ic_code 1 counts as positive and any other code as negative. Because
				// returnResultMap merges entries per code, each list holds at most one entry per
				// code.
				for (ResultForm f : sf.getResultList().get(trendCode)) {
					if (f.getIc_code() == 1) pos_cnt = f.getCount();
					else neg_cnt = f.getCount();
				}

				int total_cnt = pos_cnt+neg_cnt;
				if (total_cnt > 1) {
					i_score = i_score+1;
					strScore += "1,";
				} else {
					strScore += "0,";
				}

				// The rounded positive share scores a point only outside the range 11 to 89. For
				// example, 1 positive and 9 negative give 10, which scores.
				if (Math.round(pos_cnt/ (((float)pos_cnt+neg_cnt))*100) > 10 && Math.round(pos_cnt/ (((float)pos_cnt+neg_cnt))*100) < 90) {
					strScore += "0";
				} else {
					i_score = i_score+1;
					strScore += "1";
				}

				// Sentiment uses the unrounded share: 60 or more is positive, 40 or less is
				// negative, and anything between is neutral.
				if (pos_cnt/ (((float)pos_cnt+neg_cnt))*100 >= 60) sf.setSentiment(1); // 긍정
				else if (pos_cnt/ (((float)pos_cnt+neg_cnt))*100 <=40) sf.setSentiment(2); // 부정
				else sf.setSentiment(3); // 중립
			} else {
				// With no trend hits, both trend criteria are recorded as 0 and the sentiment is
				// neutral.
				strScore += "0,0";
				sf.setSentiment(3);
			}

			sf.setStrIssueScore(strScore);
			sf.setIssueScore(i_score);

		} catch (Exception e) {
			sf = new SuccessForm();
			sf.setSuccess_type(false);
			sf.setError_code(e.getMessage().split(":")[0]);
			sf.setError_message(e.getMessage());
			e.printStackTrace();
		}

		return sf;
	}

	public SuccessForm patternMatching(String news_str, boolean sameWordChk, String language) throws Exception{
		SuccessForm sf = new SuccessForm();

		try {
			String resultIc_type = "";
			HashMap<Integer,ArrayList<ResultForm>> resultMap = new HashMap<Integer, ArrayList<ResultForm>>();
			ArrayList<ResultWord> widList = new ArrayList<ResultWord>();

			for (ResultForm rf : this.icTypeList) {
				ArrayList<PatternForm> patternResults = new ArrayList<PatternForm>();
				ArrayList<PatternForm> guPatternResults = new ArrayList<PatternForm>();
				// guPatternMatching must run before the text change is applied, because it counts
				// phrases in the untouched text. Both calls also load the dictionary for the
				// language on first use.
				guPatternResults.addAll(pm.guPatternMatching(rf.getIc_type(), news_str, language)); // 구단어 내에 단어가 있을경우 그단어들의 카운팅 및 returnList 에 담는다.
				String tempWordText = pm.guPatternMatchingTextChange(rf.getIc_type(), news_str, language);  // 구단어 내에 단어가 있을경우 그단어들을 형태소 분석에 둬야하지 않음

				// For a language other than kor or eng, widList keeps its value from the previous
				// ic_type, or stays empty on the first pass.
				if (language.toLowerCase().equals("kor")) {
					widList = this.aw.korAnalysis(tempWordText, sameWordChk).get("0");
				}
				else if(language.toLowerCase().equals("eng")) {
					widList = this.aw.engAnalysis(tempWordText).get("0");
				}
				if (widList != null && widList.size() > 0) {
					int i = 0;
					for (ResultWord wf : widList) {
						// Each word index is passed as both position and wordPos. The same
						// patternResults list is threaded through every call, so each position can
						// compare against the results of the one before it.
						patternResults = pm.patternMatching(wf.getWord_seq(), widList, i, language, rf.getIc_type(), i, patternResults);
						i++;
					}
				}

				patternResults.addAll(guPatternResults);
				if (patternResults != null && patternResults.size() > 0) {
					// resultIc_type lists only ic_types with hits, joined by commas. Every ic_type
					// still gets a map entry, possibly an empty list.
					resultIc_type += resultIc_type.length() > 0 ? "," : "";
					resultIc_type += rf.getIc_type();
				}
				resultMap.put(rf.getIc_type(), returnResultMap(patternResults, rf, widList.size()));
			}

			sf.setSuccess_type(true);
			sf.setResultIc_type(resultIc_type);
			sf.setResultList(resultMap);

		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		}

		return sf;
	}

	/**
	 * Merges forms sharing ic_type and ic_code by summing counts and joining pat_seq values. For
	 * example, code 1 with count 2 and pat 5, then code 1 with count 1 and pat 9, become one entry
	 * with count 3 and pat_seq "5,9". The weighted point comes from the first form, and
	 * ic_auto_option comes from itf.
	 */
	public ArrayList<ResultForm> returnResultMap(ArrayList<PatternForm> resultList, ResultForm itf, int totalWordCnt){
		ArrayList<ResultForm> returnResultList = new ArrayList<ResultForm>();
		boolean addChk = false;
		for (PatternForm f : resultList) {
			addChk = false;
			for (ResultForm rf : returnResultList) {
				if (f.getIc_type()  == rf.getIc_type() && f.getIc_code() == rf.getIc_code()) {
					rf.setCount(rf.getCount() + f.getCount());
					rf.setPat_seq(rf.getPat_seq() + "," + f.getPat_seq());
					addChk = true;
					break;
				}
			}

			if (addChk == false) {
				returnResultList.add(new ResultForm(f.getIc_type(), f.getIc_code(),f.getCount(), String.valueOf(f.getPat_seq()), itf.getIc_auto_option(), f.getWeighted_point(), totalWordCnt));
			}
		}

		return returnResultList;
	}

	public static void main(String[] args) throws Exception {
		AutoAnalysis a = new AutoAnalysis();

		String text = " 곱슬머리관리";
		SuccessForm sf = a.AutoAnalysis(text);

		if (sf.isSuccess_type()) {
			System.out.println("successList : " + sf.getResultIc_type() + " issueScore : " + sf.getIssueScore() + " : " + sf.getStrIssueScore());
			// Each listed ic_type is parsed back to an int to fetch its result list.
			if (sf.getResultIc_type().length() > 0)
				for (String icType : sf.getResultIc_type().split(",")) {
					for (ResultForm f : sf.getResultList().get(Integer.parseInt(icType))) {
						System.out.println("ic_type: " + f.getIc_type() + ". ic_code: " + f.getIc_code() + ". count: " +f.getCount()+ ". pat_seqs: " +f.getPat_seq()+ ". ic_auto_option: " +f.getIc_auto_option()+ ". weighted_point: " +f.getWeighted_point());
					}
				System.out.println("#####################################################################");
				}
		}
	}



}
