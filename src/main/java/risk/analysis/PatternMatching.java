/*
 * Loads per-ic_type word-number patterns and phrase patterns through AutoAnalysisDao, caches them
 * in static per-language maps, and matches them against analyzed words and raw text. A word
 * pattern is a space-separated list of word numbers, indexed by its first number. The maps are
 * built lazily by the two phrase methods the first time a language is seen. For that reason,
 * patternMatching depends on one of them having run for the language, as AutoAnalysis does for
 * each ic_type. Matching results record the word position so that overlaps between neighbouring
 * positions can be resolved.
 */
package risk.analysis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import risk.analysis.dao.AutoAnalysisDao;
import risk.analysis.util.StringUtil;
import risk.analysis.vo.PatternForm;
import risk.analysis.vo.ResultForm;

public class PatternMatching {
	AutoAnalysisDao dao;
	private static HashMap<Integer ,HashMap<Integer,ArrayList<PatternForm>>> icTypePatternMap_KOR = null; // ic_type별, 첫 단어를 key값으로 나누어진 패턴맵
	private static HashMap<Integer ,ArrayList<PatternForm>> icTypeGuPatternMap_KOR = null; // ic_type별 구단어 패턴 목록
	private static HashMap<Integer ,HashMap<Integer,ArrayList<PatternForm>>> icTypePatternMap_ENG = null; // ic_type별, 첫 단어를 key값으로 나누어진 패턴맵
	private static HashMap<Integer ,ArrayList<PatternForm>> icTypeGuPatternMap_ENG = null; // ic_type별 구단어 패턴 목록
	/**
	 * Loaded once per instance. A shallow clone is published to AutoAnalysis, so the list objects
	 * differ but the ResultForm elements are shared.
	 */
	private ArrayList<ResultForm> icTypeList = null;

    public PatternMatching() throws Exception{
		try {
			this.dao = new AutoAnalysisDao();
			this.icTypeList = this.dao.getIcTypeList();

			AutoAnalysis.icTypeList = (ArrayList<ResultForm>) this.icTypeList.clone();
		} catch (Exception e) {
			throw new Exception("02",e);
		}
    }

    /**
     * Rebuilds only the maps of the given language. Key "01" holds word patterns and "02" holds
     * phrase patterns. An ic_type whose list is null or empty gets no entry at all.
     */
    public void loadDictionary(String language) throws Exception{
		try {
			if (language.toLowerCase().equals("kor")) {
				icTypePatternMap_KOR = new HashMap<Integer, HashMap<Integer,ArrayList<PatternForm>>>();
				icTypeGuPatternMap_KOR = new HashMap<Integer, ArrayList<PatternForm>>();
			} else if (language.toLowerCase().equals("eng")) {
				icTypePatternMap_ENG = new HashMap<Integer, HashMap<Integer,ArrayList<PatternForm>>>();
				icTypeGuPatternMap_ENG = new HashMap<Integer, ArrayList<PatternForm>>();
			}

			for (ResultForm rf : this.icTypeList) {
				HashMap<String, ArrayList<PatternForm>> returnPattern = this.dao.getIcTypePatternList(rf.getIc_type(), language);

				ArrayList<PatternForm> patternList = returnPattern.get("01");
				ArrayList<PatternForm> guPatternList = returnPattern.get("02");

				if (patternList != null && patternList.size() > 0) {
					if (language.toLowerCase().equals("kor")){
						icTypePatternMap_KOR.put(rf.getIc_type(), this.treeWordMap(patternList));
					} else if (language.toLowerCase().equals("eng")){
						icTypePatternMap_ENG.put(rf.getIc_type(), this.treeWordMap(patternList));
					}
				}

				if (guPatternList != null && guPatternList.size() > 0) {
					if (language.toLowerCase().equals("kor")){
						icTypeGuPatternMap_KOR.put(rf.getIc_type(), guPatternList);
					} else if (language.toLowerCase().equals("eng")){
						icTypeGuPatternMap_ENG.put(rf.getIc_type(), guPatternList);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("02",e);
		}
    }

    /**
     * Groups patterns by their first word number. For example, "12 40", "12 7 3" and "8 12" give
     * key 12 with two patterns and key 8 with one. A non-numeric first token throws
     * NumberFormatException.
     */
    public HashMap<Integer,ArrayList<PatternForm>> treeWordMap(ArrayList<PatternForm> patternList){
		ArrayList<PatternForm> treeWordList = null;
		HashMap<Integer,ArrayList<PatternForm>> treeWordMap = new HashMap<Integer,ArrayList<PatternForm>>();
		if (patternList.size() > 0) {
			String[] arrWord = null;
			for (PatternForm pf : patternList) {
				arrWord = pf.getPattern().split(" ");
				treeWordList = treeWordMap.get(Integer.parseInt(arrWord[0]));

				if (treeWordList == null || treeWordList.size() == 0) {
					treeWordList = new ArrayList<PatternForm>();
					treeWordList.add(pf);
				} else {
					// Every pattern already in this list shares the same first number, so the
					// first comparison matches and the pattern is appended.
					for (int i = 0; i < treeWordList.size(); i++) {
						PatternForm rwForm = treeWordList.get(i);
						if (rwForm.getPattern().split(" ")[0].equals(arrWord[0])) {
							treeWordList.add(pf);
							break;
						}
					}
				}
				treeWordMap.put(Integer.parseInt(arrWord[0]), treeWordList);
			}

		}
		return treeWordMap;
    }

    /**
     * Looks up patterns whose first number equals word_no. A pattern matches only if each of its
     * numbers appears in a window around position, whose half-width is (gram-1)*2, clamped to the
     * list. For example, with gram 2, position 5 and 20 words, the window checks indices 3 through
     * 6, because the loop stops as start reaches end. With gram 1, only the word at position
     * itself is checked.
     */
    public ArrayList<PatternForm> patternMatching(int word_no, ArrayList<ResultWord> widList, int position, String language, int icType, int wordPos, ArrayList<PatternForm> returnList) throws Exception{
    	ArrayList<PatternForm> patternList = null;
		ArrayList<PatternForm> tempResultForm = new ArrayList<PatternForm>();
		ArrayList<PatternForm> resultList = new ArrayList<PatternForm>();
		try {
			if (language.toLowerCase().equals("kor")) {
				patternList = icTypePatternMap_KOR.getOrDefault(icType, new HashMap<Integer, ArrayList<PatternForm>>()).get(word_no);
			} else  {
				patternList = icTypePatternMap_ENG.getOrDefault(icType, new HashMap<Integer, ArrayList<PatternForm>>()).get(word_no);
			}

			if (patternList != null) {
				for (PatternForm pf : patternList) {
					int  matchingCnt = 0;
					String[] arrPattern = pf.getPattern().split(" ");

					for (String word_seq : arrPattern) {
						int start = (pf.getGram()-1)*2, end = position + start; // gram(2) 일 경우 (2-1)*2 -> 처리

						start = position-start; // 단어 시작포지션을 잡아준다.  gram(2) -> 기준단어의 위치를 중심으로 좌우 2 단어까지 동일한 단어가 있는지 검색한다.
						// A start beyond the list is pulled back to size minus gram, so the window
						// covers the last words.
						start = start > widList.size() ? widList.size()-pf.getGram() : start; // 단어의 size 보다 포지션이 큰경우 (마지막 2gram 검색) 단어의 뒷부분이름으로 idx를 재정의한다.
						start = start < 0 ? 0 : start;  // 단어 시작 포지션이 0보다 작을때 0 으 idx 로 바꾼다., 엣지케이스 (기준단어가 종목명중 앞단어 일 경우)
						end =  end > widList.size() ? widList.size() : end; // 문장의 size 가 end 값보다 작다면 end 값을 문장 size로 replace 한다.
						while (true) {
							ResultWord wf = widList.get(start);
							if (wf.getWord_seq() ==  Integer.parseInt(word_seq)) {
								matchingCnt++;
								break;
							}
							start++;
							if (!(start <= end && start != end  && start < widList.size())) break; // 기준 단어의 위치를 기준으로 2gram 내의 범위안에 패턴 단어가 있는지 비교한다.
						}
					}

					if (matchingCnt == arrPattern.length)  tempResultForm.add(new PatternForm(pf.getPat_seq(), pf.getWord_nm(), pf.getPattern(), pf.getPattern_word(),pf.getIc_type(), pf.getIc_code(), pf.getWeighted_point(), wordPos)); // tempResultForm 에 매칭되는 pattern 을 담는다.
				}

				// result 값 정렬 수행 =====>
				if ( tempResultForm.size() > 0 ) {
					// 패턴에서 나온단어가 2개 이상일 경우 패턴 단어 길이가 긴 순서로 중복 없이 정렬한다.
					if  (tempResultForm.size() > 1) {
						// Orders the matches by pattern_word length, longest first, keeping one
						// form per distinct pattern_word. Forms with identical pattern_word
						// therefore collapse into one.
						ArrayList<Integer> arrSort = new ArrayList<Integer>();
						ArrayList<PatternForm> temp = new ArrayList<PatternForm>();

						for (PatternForm f : tempResultForm) {
							arrSort.add(f.getPattern_word().length());
						}

						Collections.sort(arrSort, Collections.reverseOrder());  // default : 오름차순, Collections.reverseOrder() : 내림차순

						for (int length : arrSort) {
							for (PatternForm f : tempResultForm) {
								if (length == f.getPattern_word().length()) {
									if (temp.size() == 0) {
										temp.add(f);
										break;
									}
									boolean addChk = true;
									for (PatternForm f2 : temp) {
										if (f.getPattern_word().equals(f2.getPattern_word())) {
											addChk = false;
											break;
										}
									}
									if (addChk) {
										temp.add(f);
										break;
									}
								}
							}
						}
						tempResultForm = temp;
					}

					// The first form is always kept. A later form is added only if some kept form
					// has a different pat_seq and a name that neither contains nor is contained in
					// its own. Two names of equal length compare the kept form with itself, so
					// they count as contained.
					for (PatternForm f : tempResultForm) {
						if (resultList.size() == 0) {
							resultList.add(f);
							continue;
						} else {
						  boolean addChk = false;
						  for (PatternForm f2 : resultList) {
							  String longNm = f.getWord_nm().length() > f2.getWord_nm().length() ? f.getWord_nm() : f2.getWord_nm();
							  String shortNm = f.getWord_nm().length() < f2.getWord_nm().length() ? f.getWord_nm() : f2.getWord_nm();
							  if (!(((f.getPat_seq() == f2.getPat_seq()) || (longNm.indexOf(shortNm) != -1)) && tempResultForm.size() != 1)) {
								  addChk = true;
								  break;
							  }
						  }
						  if (addChk) resultList.add(f);
						}
					}
				}
				//	<=============== result 값 정렬 수행


				// 인접 단어 결과 비교 작업 =====>
				if ( resultList.size() > 0) {
					// 직전 위치 단어의 결과와 현재 단어의 결과를 비교하여 서로 포함관계인 단어를 정리한다.
					int sameCnt = 0, removePoint = -1, pos = wordPos-1;
					if (pos >= 0 && returnList.size() != 0) {
						for (int i = 0; i < returnList.size(); i++ ) {
							PatternForm pf = returnList.get(i);
							if (pos == pf.getWord_pos()) {
								sameCnt++;
								for (PatternForm pf2 : resultList) {
									String longNm = pf.getWord_nm().length() > pf2.getWord_nm().length() ? pf.getWord_nm() : pf2.getWord_nm();
									String shortNm = pf.getWord_nm().length() < pf2.getWord_nm().length() ? pf.getWord_nm() : pf2.getWord_nm();

									// A case-insensitive containment between two different names
									// keeps the longer one. If the earlier name is longer, the
									// removal mark is cleared. Otherwise the earlier entry's index
									// is marked and the current form is appended. For example,
									// "hair" at position 3 followed by "haircare" at position 4
									// leaves only "haircare".
									if (longNm.toLowerCase().indexOf(shortNm.toLowerCase()) > -1 &&  !longNm.equals(shortNm)) { // 두개의 인자를 비교하여 서로 포함관계에 있는지 확인
										// 긴 값만 returnList 에 담는다.
										if (pf.getWord_nm().length() > pf2.getWord_nm().length()) removePoint = -1;
										else {
											removePoint = i;
											returnList.add(pf2);
										}
									} else {
										// 서로 포함관계에 없으면 다른 결과에 포함되지 않는 경우에만 현재 결과를 넣어준다.
										boolean addChk = true;
										for (PatternForm pf3 : returnList) {
											// Only a containment starting after index 0 blocks the
											// add, so a name found at the very start of an
											// existing name is still appended.
											if (pf3.getWord_nm().toLowerCase().indexOf(pf2.getWord_nm().toLowerCase()) > 0) {
												addChk = false;
												break;
											}
										}
										if (addChk) returnList.add(pf2);
									}
								}
							}
						}

						// 포함관계로 짧은 결과가 남아 있다면 리스트안에서 해당 제거
						if (removePoint > -1) try{returnList.remove(removePoint);}catch(Exception e){};

						if (sameCnt == 0) returnList.addAll(resultList);
					} else returnList.addAll(resultList);
				}
				// <======= 인접 단어 결과 비교 작업

			}
		} catch (Exception e) {
			throw new Exception("02",e);
		}

		return returnList;
    }

    /**
     * The word-pattern map is the only signal checked for lazy loading, since loadDictionary
     * creates both maps of a language together.
     */
    public ArrayList<PatternForm> guPatternMatching(int ic_type, String news_str, String language) throws Exception{
    	if (this.icTypePatternMap_KOR == null && language.toLowerCase().equals("kor")) this.loadDictionary(language);
    	if (this.icTypePatternMap_ENG == null && language.toLowerCase().equals("eng")) this.loadDictionary(language);

    	ArrayList<PatternForm> resultList = new ArrayList<PatternForm>();
    	ArrayList<PatternForm> patternList = new ArrayList<PatternForm>();
    	// get returns null for an ic_type without phrase patterns, which yields an empty result.
    	if (language.toLowerCase().equals("kor")) patternList = icTypeGuPatternMap_KOR.get(ic_type);
    	else patternList = icTypeGuPatternMap_ENG.get(ic_type);

    	// 구 단어 필터륾 및 카운트 작업
    	if (patternList != null && patternList.size() > 0) {
    		news_str = StringUtil.StringReplace(news_str).toLowerCase();  // 특수문자 제거
        	for (PatternForm pf : patternList) {
        		// The text and the phrase receive the same character replacement and lowercasing,
        		// so they compare in one form.
        		int count =  StringUtil.countMatches(news_str.toLowerCase(), StringUtil.StringReplace(pf.getPattern_word().toLowerCase()));  // 특수문자 제거
    			if (count > 0) {
    				// The count is written onto the PatternForm held in the static map. The
    				// returned object is therefore that cached instance, carrying the count from
    				// the latest call that found it.
    				pf.setCount(count);
    				resultList.add(pf);
    			}
    		}
    	}
    	// 구 단어 필터륾 및 카운트 작업 end
    	return resultList;
    }

    public String guPatternMatchingTextChange(int ic_type, String news_str, String language) throws Exception{
    	if (this.icTypePatternMap_KOR == null && language.toLowerCase().equals("kor")) this.loadDictionary(language);
    	if (this.icTypePatternMap_ENG == null && language.toLowerCase().equals("eng")) this.loadDictionary(language);

    	ArrayList<PatternForm> patternList = new ArrayList<PatternForm>();
    	if (language.toLowerCase().equals("kor")) patternList = icTypeGuPatternMap_KOR.get(ic_type);
    	else patternList = icTypeGuPatternMap_ENG.get(ic_type);

    	// 구 단어 치환 작업
    	if (patternList != null && patternList.size() > 0) {
    		// When the ic_type has no phrase patterns, the text is returned unchanged, without
    		// replacement or lowercasing.
    		news_str = StringUtil.StringReplace(news_str).toLowerCase();  // 특수문자 제거
        	for (PatternForm pf : patternList) {
        		// replaceAll reads the phrase as a regular expression. Each hit becomes a space,
        		// so the words on either side stay separate for the analyzer.
        		news_str = news_str.toLowerCase().replaceAll(StringUtil.StringReplace(pf.getPattern_word().toLowerCase()), " ");
    		}
    	}
    	// 구 단어 치환 작업 end
    	return news_str;
    }


}
