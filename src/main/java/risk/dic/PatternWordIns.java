/*
 * Runs one of three batch jobs through a DAO: rebuilding each pattern's word and word-number
 * strings from the word list AnalysisWord.korAnalysis returns, adding dictionary words whose count
 * is 0, and adding pattern rows whose count is 0. main picks the job by its first argument and
 * builds a fresh instance for it. Each job calls connClose after its loop, and any exception ends
 * the job at that point.
 */
package risk.dic;

import java.util.ArrayList;

import risk.analysis.AnalysisWord;
import risk.analysis.ResultWord;
import risk.analysis.dao.PatternWordInsDao;
import risk.analysis.vo.PatternForm;

public class PatternWordIns {
	PatternWordInsDao dao = null;
	AnalysisWord aw = null;
	/**
	 * A failure here is only printed and leaves the field null, so the job run next fails inside
	 * its own try and is printed there.
	 */
	public PatternWordIns(){
		try {
			dao = new PatternWordInsDao();
			aw = new AnalysisWord();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void patternAns(){
		/* pattern 테이블에 패턴을 만들어 주는 함수*/
		try {
			ArrayList<PatternForm> patternList = dao.getIcTypePatternList();
			System.out.println("### : "+patternList.size());
			for (PatternForm f : patternList) {
				ArrayList<ResultWord> widList = aw.korAnalysis(f.getWord_nm(), true).get("0");
				
				String pattern_word = "";
				String pattern = "";
				for (ResultWord rw : widList) {
					// A space is added only once the string is non-empty, so words A and B with
					// numbers 12 and 34 give "A B" and "12 34" with no leading space.
					pattern_word += (pattern_word.length()>0?" ":"");
					pattern += (pattern.length()>0?" ":"");
					pattern_word += rw.getWord();
					pattern += rw.getWord_seq();
				}
				dao.patternUpdate(
						f.getPat_seq(), 					//고유번호
						pattern_word, 				//단어조합
						pattern, 						//단어고유번호 조합
						f.getGu_yn(),					//gu_yn 여부
						f.getWord_nm());			//대상 단어명
			}
			dao.connClose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void dictionaryIns(){
		/* 사전단어를 추출하고 대상 테이블에 단어가 존재하지 않으면 넣어주는 함수*/
		try {
			ArrayList<PatternForm> insDicList = dao.getDicWordList();
			for (PatternForm f : insDicList) {
				int count = dao.getWordCnt(f.getWord_nm());
				if(count==0)dao.dicIns(f.getWord_nm());
			}
			dao.connClose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void patternIns(){
		/* 패턴 데이터가 존재하지 않으면 넣어주는 함수 */
		try {
			ArrayList<PatternForm> patternList = dao.getIcTypePatternList();
			System.out.println("### : "+patternList.size());
			for (PatternForm f : patternList) {
				int count = dao.getPatternCnt(f);
				if(count==0)dao.patternInsert(f.getPat_seq());
			}
			dao.connClose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args) {
		// With no argument the pattern-insert job runs; an unrecognised name only prints the usage
		// line.
		String job = args.length > 0 ? args[0] : "patternIns";
		if (job.equals("dictionaryIns")) new PatternWordIns().dictionaryIns();
		else if (job.equals("patternAns")) new PatternWordIns().patternAns();
		else if (job.equals("patternIns")) new PatternWordIns().patternIns(); //패턴 등록하는 메소드 (pattern 테이블에 데이터가 없을 때만 작동)
		else System.out.println("usage: PatternWordIns [dictionaryIns | patternAns | patternIns]");
	}
}
