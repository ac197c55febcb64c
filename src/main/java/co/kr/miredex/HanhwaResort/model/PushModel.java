package co.kr.miredex.HanhwaResort.model;

/**
 * 푸시 등록 모델
 */
public class PushModel {
    /**
     * 푸시 등록 결과
     */
    public String result;

    /**
     * 응답메세지
     */
    public String message;
}
