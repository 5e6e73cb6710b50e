/*
 * Holds two parallel tables of text for a list of centuries, one of labels and one of video web
 * addresses, and exposes each as a List view over its array. The labels follow a pattern of a
 * running number, "Vs", an opponent, usually a match format, and a score, sometimes ending in an
 * asterisk; a few labels leave out the format. Both arrays hold 88 entries, so index i of the
 * label list and index i of the address list describe the same entry. Any insertion or removal
 * must be made at the same index in both arrays.
 */
package com.evmenia.stallion.legend;

import java.util.Arrays;
import java.util.List;

/**
 * Has no constructor and no state beyond its field initializers, so each new instance builds its
 * own arrays and lists when it is constructed.
 */
public class CenturyUrls 
{
	/**
	 * The bracket after the name gives the same String[] type as sUrls. The running numbers skip
	 * values such as 6, 7 and 10, so a label's number is not its position in the array.
	 */
	public String centuryNames[] = {"1 Vs Eng Test 119*",
			"2 Vs Aus Test 148*",
			"3 Vs Aus Test 114",
			"4 Vs SA Test 111",
			"5 Vs Eng Test 165",
			"8 Vs Aus ODI 110",
			"9 Vs NZ ODI 115",
			"11 Vs WI Test 179",
			"12 Vs SL ODI 112",
			"13 Vs Ken ODI 127*",
			"14 Vs SL ODI 137",
			"15 Vs Pak ODI 100",
			"16 Vs Pak ODI 118",
			"17 Vs Eng Test 122",
			"18 Vs Eng Test 177",
			"19 Vs SL ODI 110",
			"20 Vs SA ODI 114",
			"21 Vs SA Test 169",
			"22 Vs Zim ODI 104",
			"23 Vs NZ ODI 117",
			"26 Vs SL Test 148",
			"27 Vs Aus Test 155*",
			"28 Vs Aus Test 177",
			"29 Vs Aus ODI 100",
			"30 Vs Aus ODI 143",
			"31 Vs Aus ODI 134",
			"32 Vs Ken ODI 100*",
			"35 Vs Aus ODI 141",
			"36 Vs Zim ODI 146",
			"37 Vs Zim ODI 118*",
			"38 Vs NZ Test 113",
			"41 Vs Ken ODI 140*",
			"42 Vs SL ODI 120",
			"43 Vs NZ 126*",
			"44 Vs NZ Test 217",
			"45 Vs NZ ODI 186*",
			"46 Vs Aus Test 116",
			"47 Vs SA ODI 122",
			"48 Vs SL ODI 101",
			"49 Vs SA Test 122",
			"51 Vs Zim ODI 146",
			"52 Vs Aus Test 126",
			"53 Vs Aus ODI 139",
			"54 Vs WI ODI 122*",
			"55 Vs SA ODI 101",
			"56 Vs Ken ODI 146",
			"57 Vs SA Test 155",
			"58 Vs Eng Test 103",
			"59 Vs Zim Test 176",
			"60 Vs WI Test 117",
			"61 Vs Eng ODI 105*",
			"62 Vs SL ODI 113",
			"63 Vs Eng Test 193",
			"64 Vs WI Test 176",
			"65 Vs Nam ODI 152",
			"66 Vs Aus ODI 100",
			"67 Vs NZ ODI 102",
			"68 Vs Aus Test 241*",
			"69 Vs Pak ODI 141",
			"70 Vs Pak Test 194*",
			"71 Vs Ban Test 248*",
			"72 Vs Pak ODI 123",
			"74 Vs Pak ODI 100",
			"75 Vs WI ODI 141*",
			"76 Vs WI ODI 100*",
			"77 Vs Ban Test 101",
			"78 Vs Ban Test 122*",
			"79 Vs Aus Test 154*",
			"80 Vs Aus Test 153",
			"81 Vs Aus ODI 117*",
			"82 Vs Aus Test 109",
			"83 Vs Eng Test 103*",
			"84 Vs NZ 163*",
			"85 Vs NZ Test 160",
			"86 Vs SL ODI 138",
			"87 Vs Aus ODI 175",
			"88 Vs Sri Test 100*",
			"89 Vs Ban Test 105*",
			"90 Vs Ban Test 143",
			"91 Vs SA Test 100",
			"92 Vs SA Test 106",
			"93 Vs SA ODI 200",
			"95 Vs Aus Test 214",
			"96 Vs SA Test 111*",
			"97 Vs SA Test 146",
			"98 Vs Eng ODI 120",
			"99 Vs SA ODI 111",
			"100 Vs Ban ODI 114"};

	/**
	 * Most addresses use http and a few use https; each is a watch page with the video id in the v
	 * query parameter.
	 */
	public String[] sUrls = {"http://www.youtube.com/watch?v=G3sVr8y2VSY",
			"http://www.youtube.com/watch?v=uPb9CczpN4E",
			"http://www.youtube.com/watch?v=wleS-h1WN00",
			"http://www.youtube.com/watch?v=-llIaN5XZXc",
			"http://www.youtube.com/watch?v=1_YhFdnwa7E",
			"http://www.youtube.com/watch?v=YgZdPfjmyC8",
			"http://www.youtube.com/watch?v=rfw9e869JcI",
			"http://www.youtube.com/watch?v=_ojq6ySYFZw",
			"http://www.youtube.com/watch?v=T8Ci2WK5A6U",
			"http://www.youtube.com/watch?v=RdX0rQzNtXM",
			"http://www.youtube.com/watch?v=y0KT-zQi5vQ",
			"http://www.youtube.com/watch?v=w0aasgHS-ew",
			"http://www.youtube.com/watch?v=4pLvzKXZTog",
			"http://www.youtube.com/watch?v=zuh2uYe8hSA",
			"http://www.youtube.com/watch?v=tYH2lz-dzvU",
			"http://www.youtube.com/watch?v=RYCv32Trxng",
			"http://www.youtube.com/watch?v=1TmbzlZD48g",
			"http://www.youtube.com/watch?v=KDiz4-N7qRk",
			"http://www.youtube.com/watch?v=3I3ddL9hQFY",
			"http://www.youtube.com/watch?v=kDRBEic9_6g",
			"http://www.youtube.com/watch?v=U6JsYwc4OQM",
			"http://www.youtube.com/watch?v=Hcz-GyF1w7U",
			"http://www.youtube.com/watch?v=4daPLe0d48E",
			"http://www.youtube.com/watch?v=qZMbfPcYlY0",
			"http://www.youtube.com/watch?v=SaQBONWVarQ",
			"http://www.youtube.com/watch?v=gQyY2Xbm7_o",
			"http://www.youtube.com/watch?v=g52eAKyuAQs",
			"http://www.youtube.com/watch?v=mrORH5_-NYw",
			"https://www.youtube.com/watch?v=mn-6K6Syv-c",
			"http://www.youtube.com/watch?v=P-z3122JwuM",
			"http://www.youtube.com/watch?v=7pqaRQZDiFk",
			"http://www.youtube.com/watch?v=vIXf1did_L8",
			"http://www.youtube.com/watch?v=0oHqpWJnKT8",
			"http://www.youtube.com/watch?v=md7YlpuPUkk",
			"http://www.youtube.com/watch?v=C1GEWtkfdIk",
			"http://www.youtube.com/watch?v=HbSL0VtBno0",
			"http://www.youtube.com/watch?v=NxuJJFpo0rs",
			"http://www.youtube.com/watch?v=ASEdjI78yeA",
			"http://www.youtube.com/watch?v=ireuzlNomPE",
			"http://www.youtube.com/watch?v=zDfUKzqtPlA",
			"http://www.youtube.com/watch?v=cukKbcd_3Mo",
			"http://www.youtube.com/watch?v=krBMkP66DSo",
			"http://www.youtube.com/watch?v=t8IC4pIGgVU",
			"http://www.youtube.com/watch?v=o55I06wHgwk",
			"http://www.youtube.com/watch?v=69bv5o3haQ4",
			"http://www.youtube.com/watch?v=ZzM61qXfkGc",
			"http://www.youtube.com/watch?v=tz1Gv5X-YgE",
			"http://www.youtube.com/watch?v=0Thf3tA5LcI",
			"http://www.youtube.com/watch?v=0hWSSL20y1Y",
			"http://www.youtube.com/watch?v=cJL4uYHZoAc",
			"http://www.youtube.com/watch?v=g2MbsiWnuk8",
			"http://www.youtube.com/watch?v=76tSmFkaYLY",
			"http://www.youtube.com/watch?v=08ov1c4AX8o",
			"http://www.youtube.com/watch?v=pRd9srhUrns",
			"http://www.youtube.com/watch?v=0I42IYjv0DU",
			"http://www.youtube.com/watch?v=mCYPrzguFHY",
			"http://www.youtube.com/watch?v=Hq0mgyFUao4",
			"https://www.youtube.com/watch?v=DxwNCrbD0V4",
			"http://www.youtube.com/watch?v=oFc-k9dHqjY",
			"http://www.youtube.com/watch?v=MWjnJbJZC3s",
			"http://www.youtube.com/watch?v=qjttyU0TG20",
			"http://www.youtube.com/watch?v=3VqRQlsoLRk",
			"http://www.youtube.com/watch?v=RlQnewl2Uzk",
			"http://www.youtube.com/watch?v=KrzK0Hquh3s",
			"http://www.youtube.com/watch?v=efnTp3ooSm8",
			"http://www.youtube.com/watch?v=9wpcouZWyuU",
			"http://www.youtube.com/watch?v=Z1_RnlYzE7o",
			"http://www.youtube.com/watch?v=I_SGdlVy8eQ",
			"http://www.youtube.com/watch?v=bx_psjZiomw",
			"http://www.youtube.com/watch?v=EfTR1ndKyPI",
			"http://www.youtube.com/watch?v=hYsbssMS_6A",
			"http://www.youtube.com/watch?v=-lLROMoGc0Y",
			"http://www.youtube.com/watch?v=1pz-VAioUEg",
			"http://www.youtube.com/watch?v=uvx0S5H0zKo",
			"http://www.youtube.com/watch?v=EpHgoH7JP68",
			"http://www.youtube.com/watch?v=fPS08KaMZ9w",
			"https://www.youtube.com/watch?v=GR0AHTTGirM",
			"http://www.youtube.com/watch?v=F-lBzbY8jJc",
			"http://www.youtube.com/watch?v=KS-fAEhBlDc",
			"http://www.youtube.com/watch?v=s7mhj6DuQR8",
			"http://www.youtube.com/watch?v=hSnyrt8mRNk",
			"http://www.youtube.com/watch?v=Vtr-3Oy4PnE",
			"http://www.youtube.com/watch?v=XGJyUBH9evY",
			"http://www.youtube.com/watch?v=yarRNQW56ek",
			"http://www.youtube.com/watch?v=PjfpThitMJg",
			"http://www.youtube.com/watch?v=VLDyT-OBUa8",
			"http://www.youtube.com/watch?v=XuJ9wnGEfCM",
			"http://www.youtube.com/watch?v=eWLfhGkJVdY"} ;

	/**
	 * Must stay below sUrls, because instance field initializers run in textual order; above the
	 * array, this line would pass a null array to Arrays.asList and construction would fail. The
	 * list is fixed-size and backed by sUrls, so set writes through to the array, while add or
	 * remove throws UnsupportedOperationException.
	 */
	public List<String> urlsList = Arrays.asList(sUrls);
	/**
	 * Follows the same ordering rule and backing behaviour as urlsList, here over centuryNames.
	 */
	public List<String> nameList = Arrays.asList(centuryNames);

	/**
	 * Returns the same list instance on every call, so a caller's set on it also changes sUrls and
	 * what later callers see.
	 */
	public List<String> getUrls() {
		return urlsList;
	}

	/**
	 * Like getUrls, hands out the shared view over centuryNames rather than a copy.
	 */
	public List<String> getCentNames() {
		return nameList;
	}

}
