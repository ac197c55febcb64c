package co.kr.miredex.HanhwaResort.util.net;

/**
 * Objects sent to the server, which must give their JSON text form.
 */
public interface JSONBean {

	@Override
	public String toString();
	/**
	 * 서버와 communitcation하기위한 JSONString으로 변환
	 */
	public String toJSONString();
}
