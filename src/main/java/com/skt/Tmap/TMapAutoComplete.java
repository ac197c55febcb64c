package com.skt.Tmap;

import java.util.ArrayList;

/**
 * An ID paired with a list of candidate input strings. The list object itself is returned, so
 * changes made by the caller affect this object.
 */
public class TMapAutoComplete {
	public ArrayList<String> names;
	public String id;

	public TMapAutoComplete(){
		this.names = new ArrayList<String>();
		this.id = "";

	}

	/**
	 * <p>
	 * 입력 가능한 값을 ArrayList에 추가하는 함수
	 * 
	 * @param name  : 추가할 입력 가능한 값
	 *  <p>
	 * 
	 */
	public void addName(String name){
		this.names.add(name);
	}

	/**
	 * <p>
	 * 입력 가능한 값들의 ID를 반환해주는 함수
	 * 
	 * @return String id : ID
	 *  <p>
	 */	
	public String getID(){
		return this.id;
	}

	/**
	 * <p>
	 * 입력 가능한 값들을 반환해주는 함수
	 * 
	 * @return ArrayList names : 입력 가능한 값들을 담고있는 ArrayList
	 *  <p>
	 */	
	public ArrayList<String> getNameArry(){
		return this.names;
	}

	/**
	 * <p>
	 * 입력 가능한 값들의 ID를 설정해주는 함수
	 * 
	 * @param id  : 설정할 ID
	 *  <p>
	 */	
	public void setID(String id){
		this.id = id;
	}
}
