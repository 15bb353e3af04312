/*
 * Finds the lines of a text that mention configured keywords and returns them in a result form.
 * When an instance is built, keyword rows from the DAO are grouped by their x/y coordinate pair
 * into two static structures, so every instance shares whatever the latest construction loaded.
 * textParser splits the text into newline-separated messages and drops near-empty ones.
 * keyWordMessageSearcher then tags each message with at most one matching keyword per requested
 * coordinate and keeps only tagged messages. Failures inside textParser become a form with
 * success_type false; wrapped tokenizing errors give code 01, wrapped search errors 02 and
 * unusable input 03.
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

public class TextParser {
	/**
	 * Used only by loadKeyWord to fetch every keyword row.
	 */
	private AutoAnalysisDao dao;
	/**
	 * One KeywordVo per distinct coordinate pair, in the order the pairs first appear in the DAO
	 * rows, carrying the typecodes of that first row; keyWordMessageSearcher reads this static
	 * field directly rather than taking it as a parameter.
	 */
	private static ArrayList<KeywordVo> mapKey = null;
	/**
	 * Maps "xp_yp" to every keyword row at that coordinate, in DAO order; the order matters
	 * because the searcher keeps only the first row that matches.
	 */
	private static HashMap<String, ArrayList<KeywordVo>> keyMap = null;
	/**
	 * Any DAO or loading failure is rethrown with message "02", and a successful load replaces the
	 * static maps seen by all existing instances.
	 */
	public TextParser() throws Exception{
		try {
			dao = new AutoAnalysisDao();
			loadKeyWord();
		} catch (Exception e) {
			throw new Exception("02",e);
		}
	}
	
	public void loadKeyWord() throws Exception {
		try { 
			ArrayList<KeywordVo> allKeyList = dao.getKeyWordList();
			/** <pre>
			 * 키워드 <key, x좌표_y좌표> <key, 목록List<KeywordVo>>
			 * 이렇게 생성해서 편하게 가져오도록 한다
			 * </pre> */
			mapKey = new ArrayList<KeywordVo>();
			// Both structures are rebuilt from scratch, so rows removed from the DAO disappear on
			// the next construction.
			keyMap = new HashMap<String, ArrayList<KeywordVo>>();
			ArrayList<KeywordVo> keyList = null;
			for(KeywordVo kf : allKeyList){

				// The composite key joins the coordinates with an underscore, e.g. xp 24 and yp 2
				// give "24_2", the same format keyWordMessageSearcher looks up.
				keyList = keyMap.get(kf.getK_xp()+"_"+kf.getK_yp());
				if(keyList==null){
					keyList = new ArrayList<KeywordVo>();
					keyList.add(kf);
					// Only the first row at a coordinate creates the mapKey entry, so typecodes of
					// later rows at the same coordinate are not reflected there.
					mapKey.add(new KeywordVo(kf.getK_xp(),kf.getK_yp(),kf.getTypecodes()));
					keyMap.put(kf.getK_xp()+"_"+kf.getK_yp(), keyList);
				}else{
					keyList.add(kf);
					keyMap.put(kf.getK_xp()+"_"+kf.getK_yp(), keyList);
				}
			}
		} catch (Exception e) {
			throw new Exception("02",e);
		}
	}
	/** <pre>
	 * 줄바꿈(\n)으로 모든 텍스트를 구분하여 메세지 구성함
	 * Message 클래스에 시작 종료지점 표시
	 * 빈 메세지들은 지움
	 * </pre>
	 * @param text 분석할 텍스트 
	 * @return messages ArrayList<Message> 토큰 아이템
	 * @throws Exception
	 */
	public ArrayList<Message> getTokenMessage(String text) throws Exception{
		// Walks the text once, starting a new Message at each '\n'; null or empty text returns
		// null instead of an empty list, which textParser reports as error 03.
		ArrayList<Message> messages = new ArrayList<Message>();
		try {
			char token = '\n';
			if(text==null) return null;
			if(text.length()==0) return null;
			int order = 0;
			boolean addMsg = false;
			Message msg = new Message();
			msg.setStartPos(0);
			msg.setCntnt("");
			order++;
			msg.setMsgOrder(order);
			addMsg = false;
			for(int i=0;i<text.length();i++){
				if(text.charAt(i)==token){
					if(addMsg==false){
						messages.add(msg);
						addMsg=true;
					}
					msg = new Message();
					// startPos is the index of the newline itself while endPos tracks the last
					// non-newline character, e.g. "ab\ncdef" gives "ab" at 0..1 and "cdef" at
					// 2..6.
					msg.setStartPos(i);
					msg.setCntnt("");
					order++;
					msg.setMsgOrder(order);
					addMsg = false;
				}else{
					// The newline is never appended, so content holds only the characters between
					// separators.
					msg.setCntnt(msg.getCntnt()+String.valueOf(text.charAt(i)));
					msg.setEndPos(i);
				}
			}
			// Adds the final segment when the text does not end with '\n'; if it does, an empty
			// trailing message is added here and removed by the filter below.
			if(addMsg==false) messages.add(msg);
			/*** 빈메세지 제거 시작 ***/
			for(int i=0;i<messages.size();){
				msg = messages.get(i);
				// Only plain spaces are stripped before the length test, so "a b" (two non-space
				// characters) is dropped while a line of three tabs is kept.
				if(msg.getCntnt().replaceAll(" ", "").length()<3){
					// i is not advanced after a removal because the next element shifts into
					// position i.
					messages.remove(i);
				}else{
					i++;
				}
			}
			/*** 빈메세지 제거 끝 ***/
			order = 0;
			// Renumbers the survivors 1..n so the order has no gaps left by removed messages.
			for(Message orderMsg : messages){
				orderMsg.setMsgOrder(++order);
			}
		} catch (Exception e) {
			// Any tokenizing failure surfaces with message "01", which textParser turns into error
			// code 01.
			throw new Exception("01",e);
		}

		return messages;
	}
	/**
	 * Lists match only if they have equal size and the count of coordinate-equal pairs over all
	 * k1×k2 combinations equals that size; with duplicates, [(1,2),(1,2)] against [(1,2),(3,4)]
	 * counts 2 and returns true.
	 */
	public boolean keyWordCompare(ArrayList<KeywordVo> arrK1,ArrayList<KeywordVo> arrK2){
		boolean addChk = false;
		int trueCnt = 0;
		if(arrK1.size()==arrK2.size()){
			for(KeywordVo k1 : arrK1){
				for(KeywordVo k2 : arrK2){
					if(k1.getK_xp()==k2.getK_xp() && k1.getK_yp()==k2.getK_yp()){
						++trueCnt;
					}
				}
			}
			if(trueCnt==arrK1.size()){
				addChk = true;
			}
		}
		return addChk;
	}
	/** <pre>
	 * 1. 키워드가 메세지 내용에 포함되어 있냐 여부 판단
	 * 	  포함되어 있다 == 키워드는 메세지 내에서 유효하며 연관성이 있다 판단함
	 * 
	 * @param keys           키워드 X좌표,Y좌표 쌍을 ":" 로 구분
	 * @param keyMap         동일 좌표에 있는 키워드들을 묶어놓은 맵
	 * @param messageList    메세지 종으로 토큰 분리한 텍스트
	 * @param relationScore  각 메세지에 넣을 관련성 점수
	 * @return ArrayList<Message>   연관 키워드가 매핑된 메세지들
	 * 
	 *  </pre>		
	 * @throws Exception		
	 */
	public ArrayList<Message> keyWordMessageSearcher(String keys,HashMap<String, ArrayList<KeywordVo>> keyMap,ArrayList<Message> messageList,int relationScore) throws Exception{
		ArrayList<KeywordVo> mapKeys = new ArrayList<KeywordVo>();
		// keys is parsed as "x,y:x,y"; this runs outside the try, so a malformed pair throws
		// unwrapped and textParser's catch takes the code from that exception's own message.
		String[] arrkey = keys.split(":");
		// Selected coordinates follow the static load order, not the order in keys, and a pair
		// repeated in keys is selected twice.
		for(KeywordVo key : TextParser.mapKey){
			for(String tempKey : arrkey){
				if(Integer.parseInt(tempKey.split(",")[0])==key.getK_xp() && Integer.parseInt(tempKey.split(",")[1])==key.getK_yp()){
					mapKeys.add(new KeywordVo(key.getK_xp(),key.getK_yp(),key.getTypecodes()));
				}
			}
		}
		/* 리턴할 메세지 리스트 */
		ArrayList<Message> returnMessageList = new ArrayList<Message>();
		try {
			/* 키 정보 List */
			ArrayList<KeywordVo> keyList = null;
			/* 포함된 키 정보 */
			ArrayList<KeywordVo> addKeyList = null;
			/* 메세지 리스트에서 메세지 추출 */
			for(Message mf : messageList){
				/* 1. 유효 키워드 포함 여부 판단*/
				for(KeywordVo km : mapKeys){
					// Looks up rows in the keyMap parameter; a coordinate with no rows there is
					// skipped.
					keyList = keyMap.get(km.getK_xp()+"_"+km.getK_yp());
					if(keyList!=null){
					// Each row's K_value is split on spaces and passed with K_near_len to
					// nearSearch; the first row that passes is recorded and the rest at that
					// coordinate are ignored.
					for(KeywordVo kf : keyList){
						/* 1.1 근접 유효성 싱글 체크 */
						if(KeyWordSearch.nearSearch(mf.getCntnt(), kf.getK_value().split(" "), kf.getK_near_len())){
							/* 1.2 키워드 매핑 */
							if(mf.getKeyList()!=null && mf.getKeyList().size()!=0){
								// Tags are added to the caller's Message objects, so the input
								// list is modified as a side effect.
								mf.getKeyList().add(new KeywordVo(kf.getK_xp(),kf.getK_yp(),kf.getK_value(),kf.getTypecodes()));
							}else{
								addKeyList = new ArrayList<KeywordVo>();
								addKeyList.add(new KeywordVo(kf.getK_xp(),kf.getK_yp(),kf.getK_value(),kf.getTypecodes()));
								mf.setKeyList(addKeyList);
							}
							/* 좌표당 처음 일치한 키워드만 매핑 */
							break;
						}
					}
					}
				}
			}
			/* 2. 연관 키워드를 포함하는 메세지 뽑기 */
			Message smf = new Message();
			// Second pass copies each tagged message into a new Message; the key list is shared by
			// reference, not copied.
			for(Message mf : messageList){
				/* 2.1 매핑된 키가 있는 메세지만 추출 */
				if(mf.getKeyList()!=null){
					/* 2.2 메세지 리스트에 담기 */
					smf = new Message();
					smf.setCntnt(mf.getCntnt());
					smf.setStartPos(mf.getStartPos());
					smf.setEndPos(mf.getEndPos());
					smf.setKeyList(mf.getKeyList());
					returnMessageList.add(smf);
				}
			}
			// Output is renumbered from 1; msgLen is the content length and every message gets the
			// same relationScore.
			int order = 1;
			for(Message mf : returnMessageList){
				mf.setMsgOrder(order);
				mf.setMsgLen(mf.getCntnt().length());
				mf.setRelationScore(relationScore);
				order++;
			}
		} catch (Exception e) {
			// Errors inside the search loops surface as "02".
			throw new Exception("02",e);
		}
		return returnMessageList;
	}
	/** <pre>
	 * 텍스트를 토큰 처리하고 키워드와 연관있는 토큰 추출 후 정상 메세지만 리턴 
	 * 
	 * @param text 분석할 텍스트 
	 * <br> --. 줄바꿈(\n)으로 모든 텍스트를 구분하여 메세지 구성함
	 * <br> --. 빈 메세지들은 지움
	 * 	  
	 * @param keys 키워드 X좌표,Y좌표 쌍을 ":" 로 구분
	 * </pre>		
	 * @return SuccessMessageForm 정상적인 프로세스를 거친경우 success_type = true return, 
	 * 그렇지 못할경우 success_type = false 에러 메세지와 에러코드를 넣어 return
	 */
	public SuccessMessageForm textParser(String text,String keys){
		/* 결과 SuccessMessageForm */
		SuccessMessageForm sf = new SuccessMessageForm();
		// This overload never computes relevance, so every returned message has score 0.
		int relationScore = 0;
		try {
			/* 1. 키워드와 연관성 있는 메세지 추출 */
			ArrayList<Message> messageList = this.getTokenMessage(text);
			// A null keys throws here and is handled by the catch; if no message matches, success
			// is still true with an empty list.
			if(messageList!=null && messageList.size()!=0 && text!=null && text.length()!=0 && keys.length()!=0){
				sf.setMessageList(keyWordMessageSearcher(keys, keyMap, messageList,relationScore));
				sf.setSuccess_type(true);
				/* 	1.1 가공 메세지가 한개인데 그 메세지 안에 키가 없는 경우 에러 처리 */
				if(sf.getMessageList().size()==1){
					if(sf.getMessageList().get(0).getKeyList()==null){
						sf = new SuccessMessageForm();
						sf.setSuccess_type(false);
						sf.setError_code("03");
						sf.setError_message("text Error");
					}
				}
			}else{
				sf = new SuccessMessageForm();
				sf.setSuccess_type(false);
				sf.setError_code("03");
				sf.setError_message("text Error");
			}

		} catch (Exception e) {
			e.printStackTrace();
			sf = new SuccessMessageForm();
			sf.setSuccess_type(false);
			// The code is the exception message up to its first colon, so wrapped failures yield
			// "01" or "02".
			sf.setError_code(e.getMessage().split(":")[0]);
			sf.setError_message(e.getMessage());
		}
		return sf;
	}
	
	public SuccessMessageForm textParser(String text,String keys,AutoAnalysis autoAnalysis){
		/* 결과 SuccessMessageForm */
		SuccessMessageForm sf = new SuccessMessageForm();
		int relationScore = 0;
		try {
			/* 1. 키워드와 연관성 있는 메세지 추출 */
			ArrayList<Message> messageList = this.getTokenMessage(text);
			try{
			
			// Relevance comes from the pattern analysis and is computed after tokenizing; any
			// exception in this inner block leaves relationScore at 0 without affecting the rest.
			SuccessForm result = autoAnalysis.AutoAnalysis(text);
			int totalWordSize = 0;
			int patternWordSize = 0;
			// resultIc_type lists comma-separated indices into resultList; group sizes are summed,
			// and totalWordCnt is read from the first entry of each group, so the last listed
			// group's value is kept.
			if(result.isSuccess_type() && result.getResultIc_type().length()>0){
				String [] arrIcType = result.getResultIc_type().split(",");
				for(String icType : arrIcType){
					totalWordSize = result.getResultList().get(Integer.parseInt(icType)).get(0).getTotalWordCnt();
					patternWordSize = patternWordSize +result.getResultList().get(Integer.parseInt(icType)).size();
				}
			}
			// Example: groups of sizes 2 and 3 with totalWordCnt 20 give round(5/20*100) = 25;
			// when no groups are listed both counts stay 0, 0f/0 is NaN and Math.round returns 0.
			relationScore = Math.round(((float)patternWordSize/totalWordSize)*100f);
			}catch(Exception e1){
				/* 관련성 계산 실패 시 점수는 0 유지 */
			}
			// Same validation and single-message check as the two-argument overload, but with the
			// computed score.
			if(messageList!=null && messageList.size()!=0 && text!=null && text.length()!=0 && keys.length()!=0){
				sf.setMessageList(keyWordMessageSearcher(keys, keyMap, messageList,relationScore));
				sf.setSuccess_type(true);
				/* 	1.1 가공 메세지가 한개인데 그 메세지 안에 키가 없는 경우 에러 처리 */
				if(sf.getMessageList().size()==1){
					if(sf.getMessageList().get(0).getKeyList()==null){
						sf = new SuccessMessageForm();
						sf.setSuccess_type(false);
						sf.setError_code("03");
						sf.setError_message("text Error");
					}
				}
			}else{
				sf = new SuccessMessageForm();
				sf.setSuccess_type(false);
				sf.setError_code("03");
				sf.setError_message("text Error");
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
	/**
	 * Demo run: builds the parser (loading keywords), analyses a sample text for coordinate 24,2
	 * and prints each returned message with its keywords.
	 */
	public static void main(String[] args) throws Exception {
		String text = " \uaebc\ub0b4\uc11c \ubcf4\uba74 \ud55c\uac1c\uc529 \uba39\uc744 \uc218\uac00 \uc788\uc5b4\uc11c \uc870\uae08 \n \n \ud3b8\ud558\uac8c \uba39\uc744 \uc218 \uc788\ub2e4\ub294 \uc0dd\uac01\uc774 \ub9ce\uc774 \ub4e4\ub354\ub77c\uad6c\uc694 \u314e\u314e\n \uacc4\uc18d \uc190\uc774 \uac00\ub294 \uacfc\uc790 \ubc84\ud130\uc640\ud50c\uacfc \ud3ec\uce74\uce69 \uadf8\ub9ac\uace0 \uc0c8\uc6b0\uae61~\n \n \ub0a0\ub3c4 \ub365\uace0 \uc694\uc998 \ud3ec\uce74\uce69 \uc640\ud50c \uc81c\uac00 \uc88b\uc544\ud558\ub294 \uacfc\uc790\uac00 \uc788\ub294\ub370 \ubc14\ub85c \n \n \ud06c\ub77c\uc6b4\uc5d0\uc11c \ub098\uc628 \ubc84\ud130\uc640\ud50c\uc774\ub354\ub77c\uad6c\uc694 \u314e\u314e\n \n \uac00\ub054 \ub9c8\ud2b8\uc5d0\uc11c \uc0ac\uc624\uae30\ub3c4 \ud558\uace0 \ud55c\ubc88\uc529 \uc288\ud37c\uc5d0\uc11c\n \n \uc0ac\uc11c \uba39\uae30\ub3c4 \ud558\ub294\ub370 \ubc84\ud130\uc640\ud50c\uc740 \uc5b8\uc81c\ub098 \uba39\uc5b4\ub3c4 \ub9db\uc788\ub2e4\ub294\n \n \uc0dd\uac01\uc774 \ub4e4 \ub54c\uac00 \uc788\uc5b4\uc694 \u314e\u314e^^\n \n \uc9c4\uc9dc \uac00\ub054 \uac00\ub2e4 \uc774\ub807\uac8c \uba39\uace0 \uc788\uc73c\uba74 \ubc84\ud130\uc640\ud50c\uc758\n \n \uadc0\uc871\uc801\uc778 \ub9db\uc774 \ub290\uaef4\uc9c4\ub2e4\uace0 \ud574\uc57c\ud560\uae4c\uc694~\n \n \uc0c1\uc790 \uc548\uc5d0 3\uac1c\uc815\ub3c4 \ubd09\uc9c0\uac00 \ub4e4\uc5b4\uc788\ub294\ub370 \ud558\ub098\uc529 \n \n \uaebc\ub0b4\uc11c \ubcf4\uba74 \ud55c\uac1c\uc529 \uba39\uc744 \uc218\uac00 \uc788\uc5b4\uc11c \uc870\uae08 \n \n \ud3b8\ud558\uac8c \uba39\uc744 \uc218 \uc788\ub2e4\ub294 \uc0dd\uac01\uc774 \ub9ce\uc774 \ub4e4\ub354\ub77c\uad6c\uc694 \u314e\u314e\n \n \uadf8\ub798\uc11c \uc790\uc8fc\ub294 \uc544\ub2c8\uc9c0\ub9cc \uac00\ub054\uc529\uc740 \uba39\uace0 \uc2f6\uc744\ub54c \n \n \uc0ac\uba39\ub294 \uacfc\uc790 \uc911 \ud558\ub098\uc774\uae30\ub3c4 \ud558\ub2f5\ub2c8\ub2e4^^\n \n \uadf8\ub9ac\uace0 \ub450\ubc88\uc9f8\ub85c\ub294 \ud3ec\uce74\uce69\uc778\ub370\uc694!\n \n \ud3ec\uce74\uce69\uc740 \uac1c\uc778\uc801\uc73c\ub85c \ub9db\uc774 \uc88b\uc9c0\ub9cc \uc591\uc774 \ub108\ubb34 \uc791\uc544\uc11c \n \n \uba39\uae30\uac00 \uc560\ub9e4\ud55c \uacbd\uc6b0\uac00 \ub9ce\ub354\ub77c\uad6c\uc694 \u3160\u3160\n \n \uc800\ub294 \uac1c\uc778\uc801\uc73c\ub85c \uc77c\ubc18 \ub9db\uacfc \uc5b4\ub2c8\uc5b8 \ub9db \uadf8\ub9ac\uace0 \n \n \uc694\ubc88\uc5d0 \ub098\uc628 \uac83 \uc911\uc5d0\uc11c \ud1a0\ub9c8\ud1a0 \ud30c\uc2a4\ud0c0 \ub9db\uc774\ub77c\ub294 \uac83\uc774 \n \n \uc788\ub294\ub370 \uadf8\uac78 \uc704\uc8fc\ub85c \uc8fc\ub85c \uba39\uace4 \ud55c\ub2f5\ub2c8\ub2e4 \u314e\u314e\n \n \ub9db\uc774 \uc0c1\ub2f9\ud788 \uc88b\uae30\ub3c4 \ud558\uace0 \uc591\uc774 \uc791\ub2e4\ub294 \ub2e8\uc810\uc740 \uc788\uc9c0\ub9cc \n \n \uad1c\ucc2e\ub2e4\uace0 \uc0dd\uac01\ud574\uc694^^\n \n \uc6b0\ub9ac\ub098\ub77c \uacfc\uc790\ub4e4 \uc911\uc5d0\uc11c\ub294 \uc0c1\ub2f9\ud788 \uc591\uc774 \uc801\uae30\ub3c4 \n \n \ud558\uc9c0\ub9cc \ub9db\uc5d0\uc11c\ub294 \uad1c\ucc2e\uc740 \uac83 \uac19\ub2e4\ub294 \uc0dd\uac01\uc774\n \n \ub9ce\uc774 \ub4e4\uc5b4\uc11c \uc774\ubc88\uc5d0 \uc81c\uac00 \uc88b\uc544\ud558\ub294 \uacfc\uc790 \uc911\n \n \ud558\ub098\ub77c\uace0 \uc0dd\uac01\ud55c\ub2f5\ub2c8\ub2e4 \u314e\u314e\n \n \ub9db\ub3c4 \uc88b\uace0 \uac70\uae30\ub2e4 \uacfc\uc790 \uc5ec\ub7ec\uac00\uc9c0 \ub9db\uc774 \uc788\uc73c\ub2c8 \ud3ec\uce74\uce69\uc740\n \n \uc815\ub9d0 \ub9db\uc788\ub294 \uacfc\uc790\uac00 \uc544\ub2d0\uae4c\uc694 \u314e\u314e \ud3ec\uce74\uce69 \n \uadf8\ub9ac\uace0 \ub9c8\uc9c0\ub9c9 \ud558\ub098\ub85c\ub294 \ub18d\uc2ec \uc0c8\uc6b0\uae61\uc774\uc9c0\uc694 \u314e\u314e\n \n \uac1c\uc778\uc801\uc73c\ub85c \ubaa8\uc784\uc744 \ud560\ub54c\ub098 \uc220\uc744 \ub9c8\uc2e4\ub54c\ub098 \n \n \uc5ec\ub7ec\uac00\uc9c0 \uacbd\uc6b0\uc5d0 \uc0c8\uc6b0\uae61\uc740 \uaf2d \ube60\uc9c8 \uc218 \uc5c6\ub294 \uc548\uc8fc\uac70\ub9ac\uac00\n \n \ub418\uae30\ub3c4 \ud558\ub354\ub77c\uad6c\uc694 ^^\n \n \uadf8\ub798\uc11c \uadf8\ub7f0\uc9c0 \uc800\ub3c4 \uc694\uc998\uc740 \uc798 \uba39\uc9c4 \uc54a\uc558\uc9c0\ub9cc \n \n \ud55c\ubc88\uc529 \uc5b4\ub9b4\ub54c\ub9c8\ub2e4 \uc0ac\uba39\uc740 \ub18d\uc2ec \uacfc\uc790 \uc911\uc5d0\uc11c \uc0c8\uc6b0\uae61\uc740 \n  \ube60\uc9c0\uc9c0 \uc54a\uc558\ub358 \uac83 \uac19\uc544\uc694^^ \n";
		// This assignment replaces the previous sample, so only the second text is analysed.
		text = "RT @sample_user: [RT\u2665]\n\uc0ac\uc9c4\uc774 \uc65c\uc774\ub807\uac8c \ud06c\uc9c0.... \ubb34\ud2bc \uc810\uc2ec\uc5d0 \uc544\ub294\uc5b8\ub2c8 \ub9cc\ub0ac\ub294\ub370 \uc2e0\uc0c1\uc774\ub77c \uc0c0\ub2e4\uace0 \uc120\ubb3c\ubc1b\uc558\uc2b5\ub2c8\ub2e4~\n \uc544\uc9c1 \uc548\uc368\ubd24\ub294\ub370 \ub0c4\uc0c8 \ub9e1\uc73c\ub2c8\uae4c \uc57d\uac04 \ub538\uae30\uc6b0\uc720? \ubb54\uac00 \ub9c8\uc774\ucbb8 \ub538\uae30 \ub0c4\uc0c8 \uac19\uc740 \ud5a5\uc774 \ub098\ub124\uc694 !";
		TextParser parser = new TextParser();
		AutoAnalysis autoAnalysis = new AutoAnalysis();
		SuccessMessageForm form = parser.textParser(text,"24,2",autoAnalysis);
		if(form.isSuccess_type()){
			for(Message m : form.getMessageList()){
				// getKeyList() is non-null here because only tagged messages are returned.
				System.out.println(m.getMsgOrder()+" : "+m.getCntnt()+" : "+m.getCntnt().length()+" : "+m.getKeyList().size()+" : "+m.getRelationScore());
				System.out.println("### 노출 키워드 정보 ###");
				for(KeywordVo k : m.getKeyList()){
					System.out.println("keyValue : "+k.getK_value()+" xp : "+k.getK_xp()+" yp : "+k.getK_yp()+" types : "+k.getTypecodes());
				}
				System.out.println("##################################");
			}
		}
	}
}
