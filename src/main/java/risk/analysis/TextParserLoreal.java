/*
 * Splits raw text into newline-delimited lines, tags each line with dictionary keywords, and
 * merges consecutive lines into keyword-based paragraphs. The constructor loads the whole keyword
 * dictionary from the DAO into two static tables, so every instance reads whatever the most recent
 * construction loaded. textParser is the entry point: it calls getTokenMessage to cut and number
 * lines, then keyWordMessageSearcher to match selected keyword positions and group lines, and
 * wraps either the result or an error code in a SuccessMessageForm. The three-argument overload
 * also asks AutoAnalysis for a relevance score, which it stamps on each paragraph.
 */
package risk.analysis;

import java.util.ArrayList;
import java.util.HashMap;

import risk.analysis.dao.AutoAnalysisDao;
import risk.analysis.util.KeyWordSearch;
import risk.analysis.vo.KeywordVo;
import risk.analysis.vo.Message;
import risk.analysis.vo.SuccessForm;
import risk.analysis.vo.SuccessMessageForm;

/**
* <PRE>
* 위험분석 Tool을 만들기 위함
* 1. 데이터를 한건씩 읽어서 분석한다.
* 2. 문장을 끊어서 단락 단위로 관리해야 한다.
* 3. 문장을 끊고 난 후 키워드 사전을 이용해서 1차 매칭을 한다.
* 4. 단락을 형성할 수 있는 문장인지 아닌지 판단해서 기존 단락과 새로운 단락으로 나눈다.
* </PRE>
*/
public class TextParserLoreal {

	/**
	 * Created once per instance in the constructor and read only by loadKeyWord.
	 */
	private AutoAnalysisDao dao;
	/**
	 * Static and shared by all instances, rebuilt from scratch by each loadKeyWord call; holds one
	 * entry per distinct position, in the order the position first appears in the DAO list.
	 */
	private static ArrayList<KeywordVo> mapKey = null; //위치값(xp, yp)별 대표 키워드 정보
	/**
	 * Static like mapKey and filled in the same pass; the key joins the two coordinates with an
	 * underscore, e.g. "9_5", and each list keeps the DAO order.
	 */
	private static HashMap<String, ArrayList<KeywordVo>> keyMap = null; //위치값(xp_yp)별 키워드 목록
	
	/**
	 * Each construction reloads the dictionary and replaces the static tables seen by every
	 * instance; any DAO or load failure is rethrown with message "02".
	 */
	public TextParserLoreal() throws Exception {
		
		try {
			dao =  new AutoAnalysisDao();
			loadKeyWord();
			
		} catch (Exception e) {
			
			throw new Exception("02",e);
		}
		
	}
	
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////// 메모리 로딩 Start ///////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	
	public void loadKeyWord() throws Exception {
		
		try {
			
			ArrayList<KeywordVo> allKeyList = dao.getKeyWordList();
			 
			mapKey = new ArrayList<KeywordVo>();
			keyMap = new HashMap<String, ArrayList<KeywordVo>>();
			
			// Groups keywords by position. Example: (9,5,a), (9,5,b), (9,1,c) yield keyMap
			// {"9_5"=[a,b], "9_1"=[c]} and mapKey [(9,5),(9,1)], with (9,5) taking a's typecodes.
			for(KeywordVo kf : allKeyList){
				
				ArrayList<KeywordVo> keyList = keyMap.get(kf.getK_xp()+"_"+kf.getK_yp());
				
				if(keyList==null){
					
					keyList = new ArrayList<KeywordVo>();
					keyList.add(kf);
					
					// Only the first keyword at a position creates the representative entry, so
					// typecodes of later keywords at that position never reach mapKey.
					mapKey.add(new KeywordVo(kf.getK_xp(), kf.getK_yp(), kf.getTypecodes()));
					
					keyMap.put(kf.getK_xp()+"_"+kf.getK_yp(), keyList);
					
				} else {
					
					keyList.add(kf);
					keyMap.put(kf.getK_xp()+"_"+kf.getK_yp(), keyList);
					
				}
				
			}
			
		} catch (Exception e) {
			
			// Any failure, including a null list from the DAO failing in the for-each, is rethrown
			// with message "02".
			throw new Exception("02", e);
		}
		
	}
	
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////// 메모리 로딩 End /////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	
	
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////// 문장을 끊기 Start ///////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	
	public ArrayList<Message> getTokenMessage(String text) throws Exception {
		
		ArrayList<Message> messages = new ArrayList<Message>();
		
		try {
			
			// Only the newline character separates lines; a carriage return before it stays in the
			// line content.
			char token = '\n';
			// Both null and empty input return null rather than an empty list, which textParser
			// turns into error "03".
			if (text == null) return null;
			if(text.length() == 0) return null;
			
			int order = 0;
			boolean addMsg = false;
			
			// The first line starts at index 0; each later line's startPos is the index of the
			// newline that opens it, while endPos is the index of its last non-newline character
			// and stays unset for an empty line.
			Message msg = new Message();
			msg.setStartPos(0);
			msg.setCntnt("");
			msg.setMsgOrder(++order);
			addMsg = false;
			
			for (int i = 0; i < text.length(); i++) {
				
				if (text.charAt(i) == token) {
					// A newline closes the current line, which is added even when empty; the flag
					// is reset for every new line, so the add after the loop picks up the trailing
					// segment.
					if (!addMsg) {
						messages.add(msg);
						addMsg = true;
					}

					msg = new Message();
					msg.setStartPos(i);
					msg.setCntnt("");
					msg.setMsgOrder(++order);
					addMsg = false;
				} else {
					msg.setCntnt(msg.getCntnt() + String.valueOf(text.charAt(i)));
					msg.setEndPos(i);
				}

			}

			if (!addMsg) {
				messages.add(msg);
			}

			// Drops lines with fewer than three characters once plain spaces are removed; tabs and
			// other whitespace still count. Example: ab\n  xyz\n\n gives "ab", "  xyz", "", "";
			// only "  xyz" survives, with startPos 2 and endPos 7.
			int i = 0;
			while (i < messages.size()) {
				
				msg = messages.get(i);
				if (msg.getCntnt().replaceAll(" ", "")
						.length() < 3) {

					messages.remove(i);
					// The index is not advanced after a removal because the next element has
					// shifted into position i.
					continue;
				} 
				
				i++;
			}
			
			// Renumbers the survivors 1..n so no gaps remain from removed lines; the example above
			// ends with order 1.
			order = 0;
			for(Message orderMsg: messages){
				orderMsg.setMsgOrder(++order);
			}
			
		} catch (Exception e) {
			
			// Any failure is rethrown with message "01".
			throw new Exception("01", e);
		}
		
		return messages;
	}
	
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////// 문장을 끊기 End /////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	
	
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////// 키워드 분석 Start ///////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	
	public boolean keyWordCompare(ArrayList<KeywordVo> arrK1, ArrayList<KeywordVo> arrK2){
		
		boolean addChk = false;
		
		// Lists of different length never match. For equal lengths it counts every (k1, k2) pair
		// with the same xp and yp and requires that count to equal the list size, so order is
		// ignored: [(9,5),(9,1)] against [(9,1),(9,5)] gives 2 pairs and true. A null list throws.
		if(arrK1.size()==arrK2.size()){
			
			int trueCnt = 0;
			for(KeywordVo k1 : arrK1 ){
				for(KeywordVo k2 : arrK2){
					if(k1.getK_xp()==k2.getK_xp() && k1.getK_yp()==k2.getK_yp()){
						trueCnt=trueCnt+1;
					}
				}
			}
			
			if(trueCnt==arrK1.size()) {
				
				addChk = true;
			}
			
			return addChk;
			
		} else {

			return addChk;
		}
		
	}
	
	/**
	 * keys has the form "xp,yp:xp,yp", e.g. "9,5:9,1". Positions are filtered against the static
	 * mapKey, but keywords are looked up in the keyMap parameter, which textParser passes as the
	 * static table. Key lists are set on the Message objects of messageList in place.
	 */
	public ArrayList<Message> keyWordMessageSearcher(
			String keys
			, HashMap<String, ArrayList<KeywordVo>> keyMap
			, ArrayList<Message> messageList
			, int relationScore
	) throws Exception {
		
		//필요한 키워드만 체크해서 넣기
		ArrayList<KeywordVo> mapKeys = new ArrayList<KeywordVo>();
		// Parsing happens before the try, so a malformed pair such as "9" or "a,1" escapes as the
		// raw ArrayIndexOutOfBoundsException or NumberFormatException instead of being wrapped as
		// "02".
		String[] arrkey = keys.split(":");
		
		// Selected positions follow mapKey's load order, not the order in keys; a position listed
		// twice in keys is selected twice.
		for(KeywordVo key : mapKey){
			
			for(String tempKey :arrkey){
				if(Integer.parseInt(tempKey.split(",")[0])==key.getK_xp() && Integer.parseInt(tempKey.split(",")[1])==key.getK_yp())
					mapKeys.add(new KeywordVo(key.getK_xp(), key.getK_yp(), key.getTypecodes()));
			}
		}
		
		
		ArrayList<Message> returnMessageList = new ArrayList<Message>();
		
		try {
			
			ArrayList<KeywordVo> keyList = null;
			ArrayList<KeywordVo> addKeyList = null;

			for(Message mf : messageList) {
				
				for(KeywordVo km : mapKeys){
					
					keyList = keyMap.get(km.getK_xp()+"_"+km.getK_yp());
					
					if(keyList!=null){
						for(KeywordVo kf : keyList){
							
							// The keyword value is split on spaces and handed to
							// KeyWordSearch.nearSearch together with the keyword's near length.
							if(KeyWordSearch.nearSearch(mf.getCntnt(), kf.getK_value().split(" "), kf.getK_near_len())){
								
								// A null or empty list is replaced by a fresh one; lines that
								// match nothing are left untouched and count as unkeyed below.
								if(mf.getKeyList()==null||mf.getKeyList().size()==0){
									
									addKeyList = new ArrayList<KeywordVo>();
									
									addKeyList.add(new KeywordVo(kf.getK_xp(), kf.getK_yp(), kf.getK_value(), kf.getTypecodes()));
									
									mf.setKeyList(addKeyList);
									
								} else {
									
									mf.getKeyList().add(
											new KeywordVo(
													kf.getK_xp()
													, kf.getK_yp()
													, kf.getK_value()
													, kf.getTypecodes()
											));
								}
								
								// 위치값별로 처음 매칭된 키워드만 사용
								break;
							}
						}
					}
					
				}
			}
			
			// smf is the paragraph being built; it has no content until the first keyed line
			// starts it, so unkeyed lines before that are dropped.
			Message smf = new Message();
			
			int start = 0;
			
			for(Message mf : messageList) {
				
				if(mf.getKeyList()!=null){
					
					if(smf.getCntnt()!=null&&smf.getCntnt().length()!=0){
						
						// A keyed line joins the paragraph only if its positions match the
						// paragraph's, which keeps the key list of the paragraph's first line;
						// otherwise the paragraph is emitted and the line starts a new one.
						boolean addChk = keyWordCompare(smf.getKeyList(), mf.getKeyList());
						
						if(addChk==false){

							returnMessageList.add(smf);
							
							smf = new Message();
							smf.setCntnt(mf.getCntnt());
							smf.setStartPos(mf.getStartPos());
							smf.setEndPos(mf.getEndPos());
							smf.setKeyList(mf.getKeyList());
							
						} else {
							
							smf.setCntnt(smf.getCntnt()+"\n"+mf.getCntnt());
							smf.setEndPos(mf.getEndPos());

						}
						
					} else {
						
						smf = new Message();
						smf.setCntnt(mf.getCntnt());
						smf.setStartPos(mf.getStartPos());
						smf.setEndPos(mf.getEndPos());
						smf.setKeyList(mf.getKeyList());
					}
				} else {
					
					// An unkeyed line is appended only while the paragraph has keys and its
					// content is at most 200 characters before appending, so a paragraph can end
					// past 200. Example: A{9_5}, B{}, C{9_5}, D{9_1} gives A+B+C, then D.
					if(smf.getKeyList()!=null && smf.getKeyList().size()>0){
						
						if(smf.getCntnt().length()<=200){
							smf.setCntnt(smf.getCntnt()+"\n"+mf.getCntnt());
							smf.setEndPos(mf.getEndPos());
						}
					}
				}
				
				// The last line flushes the paragraph, but only one that has keys; an empty input
				// list emits nothing.
				if(start==messageList.size()-1){
					
					if(smf.getKeyList()!=null && smf.getKeyList().size()>0)
						returnMessageList.add(smf);
					
				}
				
				start++;
			}
			
			// Orders restart at 1, msgLen is the merged content length including the joining
			// newlines, and every paragraph gets the same relationScore.
			int order = 1;
			
			for(Message mf : returnMessageList) {
				
				mf.setMsgOrder(order);
				mf.setMsgLen(mf.getCntnt().length());
				mf.setRelationScore(relationScore);
				order++;
				
			}
			
		} catch (Exception e) {
			
			// Failures inside the try are rethrown with message "02".
			throw new Exception("02", e);
		}
		
		
		return returnMessageList;
	
	}
	
	/**
	 * Runs the pipeline with relationScore fixed at 0. Returns code "03" when the text yields no
	 * lines or keys is empty; when nothing matches, the form still succeeds with an empty message
	 * list.
	 */
	public SuccessMessageForm textParser(
			String text
			, String keys
	){ 
		
		SuccessMessageForm sf = new SuccessMessageForm();
		int relationScore = 0;
		
		try {
			
			ArrayList<Message> messageList = getTokenMessage(text);
			
			if( messageList == null || messageList.size() == 0 ||
					text == null || text.length() == 0)  {
				sf = new SuccessMessageForm();
				sf.setSuccess_type(false);
				sf.setError_code("03");
				sf.setError_message("text Error");
				return sf;
			}
			
			if( keys.length() == 0){
				sf = new SuccessMessageForm();
				sf.setSuccess_type(false);
				sf.setError_code("03");
				sf.setError_message("text Error");
				return sf;
			}
			
			sf.setMessageList(keyWordMessageSearcher(keys, keyMap, messageList, relationScore));
			sf.setSuccess_type(true);
			
			if( sf.getMessageList().size() == 1  ){
				
				// A single paragraph without a key list is turned into the "03" failure.
				if(sf.getMessageList().get(0).getKeyList() == null) {
					sf = new SuccessMessageForm();
					sf.setSuccess_type(false);
					sf.setError_code("03");
					sf.setError_message("text Error");
				}
				
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
			sf = new SuccessMessageForm();
			sf.setSuccess_type(false);
			// The code is the exception message up to its first colon; for the wrapped failures
			// the message is just "01" or "02", so that becomes the code.
			sf.setError_code(e.getMessage().split(":")[0]);
			sf.setError_message(e.getMessage());
		}
		
		return sf;
	}
	
	/**
	 * Same pipeline, but the text is first scored with AutoAnalysis and that score is stamped on
	 * every returned paragraph.
	 */
	public SuccessMessageForm textParser(
			String text
			, String keys
			, AutoAnalysis aas
	){ 
		
		SuccessMessageForm sf = new SuccessMessageForm();
		int relationScore = 0;
		
		try {
			
			ArrayList<Message> messageList = getTokenMessage(text);
			
			try {
				
				SuccessForm af = aas.AutoAnalysis(text);
				int totalWordSize = 0;
				int patternWordSize = 0;
				
				if(af.isSuccess_type() && af.getResultIc_type().length()>0){
					
					String[] arrIcType = af.getResultIc_type().split(",");
					
					for(String icType : arrIcType) {
						
						// totalWordSize is overwritten on each pass, so the last listed type's
						// first result supplies the denominator, while patternWordSize sums the
						// sizes of every listed type's result list.
						totalWordSize = af.getResultList().get(Integer.parseInt(icType)).get(0).getTotalWordCnt();
						patternWordSize = patternWordSize + af.getResultList().get(Integer.parseInt(icType)).size();
						
					}
					
				}
				
				// Example: types "2,5" with lists of 3 and 1 entries and a total of 40 words give
				// round(4/40*100) = 10. If analysis fails, both sizes stay 0; the float 0/0 is
				// NaN, which Math.round turns into 0.
				relationScore = Math.round(((float) patternWordSize/totalWordSize)*100);
				
			} catch (Exception e1) {
				// 분석 실패 시 관련도 점수는 0으로 둔다
			}
			
			
			// Validation runs after scoring, so AutoAnalysis is called even for empty text.
			if( messageList == null || messageList.size() == 0 ||
					text == null || text.length() == 0)  {
				sf = new SuccessMessageForm();
				sf.setSuccess_type(false);
				sf.setError_code("03");
				sf.setError_message("text Error");
				return sf;
			}
			
			if( keys.length() == 0){
				sf = new SuccessMessageForm();
				sf.setSuccess_type(false);
				sf.setError_code("03");
				sf.setError_message("text Error");
				return sf;
			}
			
			sf.setMessageList(keyWordMessageSearcher(keys, keyMap, messageList, relationScore));
			sf.setSuccess_type(true);
			
			if( sf.getMessageList().size() == 1  ){
				
				if(sf.getMessageList().get(0).getKeyList() == null) {
					sf = new SuccessMessageForm();
					sf.setSuccess_type(false);
					sf.setError_code("03");
					sf.setError_message("text Error");
				}
				
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
			sf = new SuccessMessageForm();
			sf.setSuccess_type(false);
			sf.setError_code(e.getMessage().split(":")[0]);
			sf.setError_message(e.getMessage());
		}
		
		return sf;
	}	
	
	/////////////////////////////////////////////////////////////////////////////
	/////////////////////////////// 키워드 분석 End /////////////////////////////
	/////////////////////////////////////////////////////////////////////////////
	
	public static void main(String[] args) throws Exception {
		String text = " RT @sample_user: \uafc0\uaf48\ubc30\uae30 \uba39\ub2e4\uac00 \uc778\uac04\uc73c\ub85c\uc11c\uc758 \uc8c4\uc545\uac10\uc744 \ub5a8\uccd0\ubc84\ub9b4 \uc218 \uc5c6\uac8c \ub418\uc5c8\ub2e4...\n \uaebc\ub0b4\uc11c \ubcf4\uba74 \ud55c\uac1c\uc529 \uba39\uc744 \uc218\uac00 \uc788\uc5b4\uc11c \uc870\uae08 \n \n \ud3b8\ud558\uac8c \uba39\uc744 \uc218 \uc788\ub2e4\ub294 \uc0dd\uac01\uc774 \ub9ce\uc774 \ub4e4\ub354\ub77c\uad6c\uc694 \u314e\u314e\n \uacc4\uc18d \uc190\uc774 \uac00\ub294 \uacfc\uc790 \ubc84\ud130\uc640\ud50c\uacfc \ud3ec\uce74\uce69 \uadf8\ub9ac\uace0 \uc0c8\uc6b0\uae61~\n \n \ub0a0\ub3c4 \ub365\uace0 \uc694\uc998 \ud3ec\uce74\uce69 \uc640\ud50c \uc81c\uac00 \uc88b\uc544\ud558\ub294 \uacfc\uc790\uac00 \uc788\ub294\ub370 \ubc14\ub85c \n \n \ud06c\ub77c\uc6b4\uc5d0\uc11c \ub098\uc628 \ubc84\ud130\uc640\ud50c\uc774\ub354\ub77c\uad6c\uc694 \u314e\u314e\n \n \uac00\ub054 \ub9c8\ud2b8\uc5d0\uc11c \uc0ac\uc624\uae30\ub3c4 \ud558\uace0 \ud55c\ubc88\uc529 \uc288\ud37c\uc5d0\uc11c\n \n \uc0ac\uc11c \uba39\uae30\ub3c4 \ud558\ub294\ub370 \ubc84\ud130\uc640\ud50c\uc740 \uc5b8\uc81c\ub098 \uba39\uc5b4\ub3c4 \ub9db\uc788\ub2e4\ub294\n \n \uc0dd\uac01\uc774 \ub4e4 \ub54c\uac00 \uc788\uc5b4\uc694 \u314e\u314e^^\n \n \uc9c4\uc9dc \uac00\ub054 \uac00\ub2e4 \uc774\ub807\uac8c \uba39\uace0 \uc788\uc73c\uba74 \ubc84\ud130\uc640\ud50c\uc758\n \n \uadc0\uc871\uc801\uc778 \ub9db\uc774 \ub290\uaef4\uc9c4\ub2e4\uace0 \ud574\uc57c\ud560\uae4c\uc694~\n \n \uc0c1\uc790 \uc548\uc5d0 3\uac1c\uc815\ub3c4 \ubd09\uc9c0\uac00 \ub4e4\uc5b4\uc788\ub294\ub370 \ud558\ub098\uc529 \n \n \uaebc\ub0b4\uc11c \ubcf4\uba74 \ud55c\uac1c\uc529 \uba39\uc744 \uc218\uac00 \uc788\uc5b4\uc11c \uc870\uae08 \n \n \ud3b8\ud558\uac8c \uba39\uc744 \uc218 \uc788\ub2e4\ub294 \uc0dd\uac01\uc774 \ub9ce\uc774 \ub4e4\ub354\ub77c\uad6c\uc694 \u314e\u314e\n \n \uadf8\ub798\uc11c \uc790\uc8fc\ub294 \uc544\ub2c8\uc9c0\ub9cc \uac00\ub054\uc529\uc740 \uba39\uace0 \uc2f6\uc744\ub54c \n \n \uc0ac\uba39\ub294 \uacfc\uc790 \uc911 \ud558\ub098\uc774\uae30\ub3c4 \ud558\ub2f5\ub2c8\ub2e4^^\n \n \uadf8\ub9ac\uace0 \ub450\ubc88\uc9f8\ub85c\ub294 \ud3ec\uce74\uce69\uc778\ub370\uc694!\n \n \ud3ec\uce74\uce69\uc740 \uac1c\uc778\uc801\uc73c\ub85c \ub9db\uc774 \uc88b\uc9c0\ub9cc \uc591\uc774 \ub108\ubb34 \uc791\uc544\uc11c \n \n \uba39\uae30\uac00 \uc560\ub9e4\ud55c \uacbd\uc6b0\uac00 \ub9ce\ub354\ub77c\uad6c\uc694 \u3160\u3160\n \n \uc800\ub294 \uac1c\uc778\uc801\uc73c\ub85c \uc77c\ubc18 \ub9db\uacfc \uc5b4\ub2c8\uc5b8 \ub9db \uadf8\ub9ac\uace0 \n \n \uc694\ubc88\uc5d0 \ub098\uc628 \uac83 \uc911\uc5d0\uc11c \ud1a0\ub9c8\ud1a0 \ud30c\uc2a4\ud0c0 \ub9db\uc774\ub77c\ub294 \uac83\uc774 \n \n \uc788\ub294\ub370 \uadf8\uac78 \uc704\uc8fc\ub85c \uc8fc\ub85c \uba39\uace4 \ud55c\ub2f5\ub2c8\ub2e4 \u314e\u314e\n \n \ub9db\uc774 \uc0c1\ub2f9\ud788 \uc88b\uae30\ub3c4 \ud558\uace0 \uc591\uc774 \uc791\ub2e4\ub294 \ub2e8\uc810\uc740 \uc788\uc9c0\ub9cc \n \n \uad1c\ucc2e\ub2e4\uace0 \uc0dd\uac01\ud574\uc694^^\n \n \uc6b0\ub9ac\ub098\ub77c \uacfc\uc790\ub4e4 \uc911\uc5d0\uc11c\ub294 \uc0c1\ub2f9\ud788 \uc591\uc774 \uc801\uae30\ub3c4 \n \n \ud558\uc9c0\ub9cc \ub9db\uc5d0\uc11c\ub294 \uad1c\ucc2e\uc740 \uac83 \uac19\ub2e4\ub294 \uc0dd\uac01\uc774\n \n \ub9ce\uc774 \ub4e4\uc5b4\uc11c \uc774\ubc88\uc5d0 \uc81c\uac00 \uc88b\uc544\ud558\ub294 \uacfc\uc790 \uc911\n \n \ud558\ub098\ub77c\uace0 \uc0dd\uac01\ud55c\ub2f5\ub2c8\ub2e4 \u314e\u314e\n \n \ub9db\ub3c4 \uc88b\uace0 \uac70\uae30\ub2e4 \uacfc\uc790 \uc5ec\ub7ec\uac00\uc9c0 \ub9db\uc774 \uc788\uc73c\ub2c8 \ud3ec\uce74\uce69\uc740\n \n \uc815\ub9d0 \ub9db\uc788\ub294 \uacfc\uc790\uac00 \uc544\ub2d0\uae4c\uc694 \u314e\u314e \ud3ec\uce74\uce69 \n \uadf8\ub9ac\uace0 \ub9c8\uc9c0\ub9c9 \ud558\ub098\ub85c\ub294 \ub18d\uc2ec \uc0c8\uc6b0\uae61\uc774\uc9c0\uc694 \u314e\u314e\n \n \uac1c\uc778\uc801\uc73c\ub85c \ubaa8\uc784\uc744 \ud560\ub54c\ub098 \uc220\uc744 \ub9c8\uc2e4\ub54c\ub098 \n \n \uc5ec\ub7ec\uac00\uc9c0 \uacbd\uc6b0\uc5d0 \uc0c8\uc6b0\uae61\uc740 \uaf2d \ube60\uc9c8 \uc218 \uc5c6\ub294 \uc548\uc8fc\uac70\ub9ac\uac00\n \n \ub418\uae30\ub3c4 \ud558\ub354\ub77c\uad6c\uc694 ^^\n \n \uadf8\ub798\uc11c \uadf8\ub7f0\uc9c0 \uc800\ub3c4 \uc694\uc998\uc740 \uc798 \uba39\uc9c4 \uc54a\uc558\uc9c0\ub9cc \n \n \ud55c\ubc88\uc529 \uc5b4\ub9b4\ub54c\ub9c8\ub2e4 \uc0ac\uba39\uc740 \ub18d\uc2ec \uacfc\uc790 \uc911\uc5d0\uc11c \uc0c8\uc6b0\uae61\uc740 \n  \ube60\uc9c0\uc9c0 \uc54a\uc558\ub358 \uac83 \uac19\uc544\uc694^^ \n RT @sample_user: \uafc0\uaf48\ubc30\uae30 \uba39\ub2e4\uac00 \uc778\uac04\uc73c\ub85c\uc11c\uc758 \uc8c4\uc545\uac10\uc744 \ub5a8\uccd0\ubc84\ub9b4 \uc218 \uc5c6\uac8c \ub418\uc5c8\ub2e4...\n....\ubbf8\uc548\ud574... https://t.co/CLsbeMajzE";
		TextParserLoreal t = new TextParserLoreal();
		AutoAnalysis a = new AutoAnalysis();
		// Selects keyword positions (9,5) and (9,1) and scores with a fresh AutoAnalysis.
		SuccessMessageForm f = t.textParser(text, "9,5:9,1", a);
		
		// Nothing is printed when parsing fails.
		if(f.isSuccess_type()){
			
			for( Message m : f.getMessageList()){
				// Emitted paragraphs carry a key list, so its size is printed alongside the merged
				// content, its length and the score.
				System.out.println(m.getMsgOrder()+" : "+m.getCntnt()+" : "+m.getCntnt().length()+" : "+m.getKeyList().size()+" : "+m.getRelationScore());
				System.out.println("### \ub178\ucd9c \ud0a4\uc6cc\ub4dc \uc815\ubcf4 ###");
				for(KeywordVo k : m.getKeyList()){
					System.out.println("keyValue : "+k.getK_value()+" xp : "+k.getK_xp() +" yp : "+k.getK_yp()+" types : "+k.getTypecodes());
				}
				System.out.println("##################################");
			}
		}
	}
	
	
}
