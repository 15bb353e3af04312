/*
 * Provides Korean and English word analysis, each returning a map of word lists keyed "0" and "1".
 * The constructor builds both analyzers up front, and any failure there or during analysis is
 * rethrown as an Exception with message "01" wrapping the cause. The English path sorts each stem
 * result into either a numbered-word list or a plain-text list.
 */
package risk.analysis;

import java.util.ArrayList;
import java.util.HashMap;

import risk.analysis.en.EnglishAnalyzer;
import risk.analysis.en.StemTokenStream;

public class AnalysisWord {
	private KoreanAnalysisManager km = null;
	private EnglishAnalyzer ea = null;

	public AnalysisWord() throws Exception {
		try {
			this.ea = new EnglishAnalyzer();
			this.km = new KoreanAnalysisManager();
		} catch (Exception e) {
			throw new Exception("01",e);
		}
	}



	/**
	 * Hands the text and the sameCheck flag straight to the Korean manager and returns its map in
	 * place of the empty one created first.
	 */
	public HashMap<String, ArrayList<ResultWord>> korAnalysis(String str, boolean sameCheck) throws Exception {

		HashMap<String, ArrayList<ResultWord>> map = new HashMap<String, ArrayList<ResultWord>>();
		try {
			map = this.km.doAnalysis(str, sameCheck);
		} catch (Exception e) {
			throw new Exception("01",e);
		}

		return map;
	}

	/**
	 * Key "0" collects words that carry a word number; key "1" collects words without one.
	 * AutoAnalysis reads only key "0".
	 */
	public HashMap<String, ArrayList<ResultWord>> engAnalysis(String str) throws Exception {

		HashMap<String, ArrayList<ResultWord>> resultMap = new HashMap<String, ArrayList<ResultWord>>();
		ArrayList<ResultWord> widList = new ArrayList<ResultWord>();
		ArrayList<ResultWord> wndList = new ArrayList<ResultWord>();
		try
		{
			ArrayList<StemTokenStream> stemList = this.ea.doAnalysis(str);

			for (StemTokenStream tokenStream : stemList){
				// Stem result 0 keeps the original token's word number and text, with a blank
				// character in the third argument.
				if (tokenStream.getStemResult() == 0) {
					widList.add(new ResultWord(tokenStream.getOrgToken().getWordNo(), tokenStream.getOrgToken().getOrgWord(), ' ', tokenStream.getPosition(), tokenStream.getTop_text()));
				}
				else if (tokenStream.getStemResult() == 1) {
					// Stem result 1 takes the word number and text from the stem token instead of
					// the original.
					widList.add(new ResultWord(tokenStream.getStemToken().getWordNo(), tokenStream.getStemToken().getOrgWord(), ' ', tokenStream.getPosition(), tokenStream.getTop_text()));
				}
				else {

					// Any other stem result keeps only the original text, so the word cannot take
					// part in number-based pattern matching.
					wndList.add(new ResultWord(tokenStream.getOrgToken().getOrgWord()));
				}
			}
		}
		catch (Exception e) {
			throw new Exception("01", e);
		}

		resultMap.put("0", widList);
		resultMap.put("1", wndList);

		return resultMap;
	}


}
