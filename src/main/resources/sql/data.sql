-- 샘플 데이터 : 각 main 의 텍스트가 실제 결과를 내는 가장 작은 묶음

-- 이슈 유형 : 9 트렌드(1 긍정, 2 부정), 11 KBF, 24 헤어케어(한글 패턴만), 30 제품 결함(영어 패턴만)
INSERT INTO ISSUE_CODE (IC_TYPE, IC_CODE, IC_NAME, IC_AUTO_OPTION) VALUES
	(9, 0, '트렌드', 1), (9, 1, '긍정', 0), (9, 2, '부정', 0),
	(11, 0, 'KBF', 2), (11, 1, '맛', 0), (11, 2, '향', 0),
	(24, 0, '헤어케어', 0), (24, 1, '곱슬 관리', 0), (24, 2, '두피 관리', 0),
	(30, 0, '제품 결함', 0), (30, 1, 'defect', 0);

-- 분석 사전 : LAN_CD '1' 한글, '2' 영어
INSERT INTO ANA_DICTIONARY (WORD_SEQ, WORD_NM, FEATURES, USE_YN, LAN_CD, RGN_ID, RGN_DTM) VALUES
	(1, '곱슬머리', '100000000X', 'Y', '1', 'system', NOW()),
	(2, '관리', '100000000X', 'Y', '1', 'system', NOW()),
	(3, '맛', '100000000X', 'Y', '1', 'system', NOW()),
	(4, '과자', '100000000X', 'Y', '1', 'system', NOW()),
	(5, '냄새', '100000000X', 'Y', '1', 'system', NOW()),
	(6, '딸기', '100000000X', 'Y', '1', 'system', NOW()),
	(7, '향', '100000000X', 'Y', '1', 'system', NOW()),
	(8, '선물', '100000000X', 'Y', '1', 'system', NOW()),
	(9, '좋', '100000000X', 'Y', '1', 'system', NOW()),
	(10, '맛있', '100000000X', 'Y', '1', 'system', NOW()),
	(11, '단점', '100000000X', 'Y', '1', 'system', NOW()),
	(12, '포카칩', '100000000X', 'Y', '1', 'system', NOW()),
	(13, '새우깡', '100000000X', 'Y', '1', 'system', NOW()),
	(14, '버터와플', '100000000X', 'Y', '1', 'system', NOW()),
	(101, 'product', '100000000X', 'Y', '2', 'system', NOW()),
	(102, 'defect', '100000000X', 'Y', '2', 'system', NOW()),
	(103, 'customer', '100000000X', 'Y', '2', 'system', NOW());

-- 패턴 : 일반 패턴은 PATTERN 에 단어 고유번호, 구 패턴(GU_YN 'Y')은 PATTERN_WORD 로 찾는다
INSERT INTO ANA_TOPIC_DICTIONARY (WORD_NM, PATTERN_WORD, PATTERN, IC_TYPE, IC_CODE, GRAM, WEIGHTED_POINT, GU_YN, DESCRIPTION, LANGUAGE) VALUES
	('곱슬머리 관리', '곱슬머리 관리', '1 2', 24, 1, 2, 3, 'N', '곱슬머리 관리', 'KOR'),
	('맛있', '맛있', '10', 9, 1, 1, 1, 'N', '긍정', 'KOR'),
	('좋', '좋', '9', 9, 1, 1, 1, 'N', '긍정', 'KOR'),
	('단점', '단점', '11', 9, 2, 1, 1, 'N', '부정', 'KOR'),
	('과자 맛', '과자 맛', '4 3', 11, 1, 2, 2, 'N', '맛', 'KOR'),
	('딸기 냄새', '딸기 냄새', '6 5', 11, 2, 2, 2, 'N', '향', 'KOR'),
	('딸기우유', '딸기우유', '', 11, 2, 1, 2, 'Y', '향 (구 패턴)', 'KOR'),
	('product defect', 'product defect', '101 102', 30, 1, 2, 5, 'N', 'defect', 'ENG'),
	('class action', 'class action', '', 30, 1, 2, 5, 'Y', 'defect (phrase)', 'ENG');

-- 키워드 : 분류 행(K_TYPE 1, K_ZP 0)과 그 키워드(K_TYPE 2)
INSERT INTO KEYWORD (K_TYPE, K_XP, K_YP, K_ZP, K_OP, K_VALUE, K_NEAR_LEN, IC_TYPE, IC_CODE) VALUES
	(1, 24, 2, 0, 0, '향', 0, 11, 2),
	(2, 24, 2, 1, 0, '딸기 냄새', 5, NULL, NULL),
	(2, 24, 2, 2, 0, '향', 0, NULL, NULL),
	(1, 9, 5, 0, 0, '포카칩', 0, 11, 1),
	(2, 9, 5, 1, 0, '포카칩', 0, NULL, NULL),
	(1, 9, 1, 0, 0, '새우깡', 0, 9, 1),
	(2, 9, 1, 1, 0, '새우깡', 0, NULL, NULL),
	(2, 9, 1, 2, 0, '버터와플', 0, NULL, NULL);

-- PatternWordIns 용 등록 대기 단어와 패턴 (관리 는 이미 사전에 있다)
INSERT INTO ANA_TOPIC_DICTIONARY_TEMP_WORD (WORD_NM) VALUES ('두피'), ('각질'), ('관리');
INSERT INTO ANA_TOPIC_DICTIONARY_TEMP (WORD_NM, IC_TYPE, IC_CODE, WEIGHTED_POINT, GU_YN, DESCRIPTION, LANGUAGE) VALUES
	('두피 관리', 24, 2, 3, 'N', '두피 관리', 'KOR'),
	('각질 케어', 24, 2, 3, 'Y', '두피 관리 (구 패턴)', 'KOR');
