package co.kr.miredex.HanhwaResort.model;

/**
 * app info 정보 모델
 */
public class AppModel {

    /**
     * 버전 정보
     */
    public String ver;

    /**
     * 업데이트 타입
     */
    public String mandatoryYn;

    /**
     * 업데이트 문구
     */
    public String msg;

    /**
     * 업데이트 앱 다운로드 URL
     */
    public String linkUrl;

    /**
     * 배포 시기
     */
    public String releaseDt;


    /**
     * 업데이트 정보 toString
     */
    @Override
    public String toString() {

        // All fields are printed as they are, so an unset field appears as the text null.
        return "ver=" + ver + ", mandatoryYn=" + mandatoryYn + ", msg=" + msg + ", linkUrl=" + linkUrl + ", releaseDt=" + releaseDt;
    }
}
