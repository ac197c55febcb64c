package com.skt.Tmap;

/**
 * A circle drawn by TMapCircleLayer. The centre is in degrees and the radius is in metres.
 */
public class TMapCircle {
	public String id = "";
	public double longitude = 0.0;
	public double latitude = 0.0;
	public float radius = 0.0F;
	
	public int areaColor = 0; 
	public int lineColor = 0; 
	/**
	 * An alpha of -1 is the unset default. It is passed to Paint.setAlpha unchanged.
	 */
	public int areaAlpha = -1; 
	public int lineAlpha = -1; 
	
	public float circleWidth = 0.0f;
	
	public boolean radiusVisible = false;
	
	/**
	 * <p>Circle 객체를 생성하는 생성자
	 * 
	 * <p>
	 */
	public TMapCircle(){
		this.id = "";
		this.longitude = 0.0;
		this.latitude = 0.0;
		this.radius = 0.0F;
		
		this.areaColor = 0; 
		this.lineColor = 0; 
		this.areaAlpha = -1; 
		this.lineAlpha = -1; 
		
		this.circleWidth = 0.0f;
		
		this.radiusVisible = false;
	}
	
	/**
	 * <p>Circle을 구별할 ID를 반환해주는 함수
	 * 
	 * @return String id : circle의 ID
	 * <p>
	 */
	public String getID(){
		return this.id;
	}
	
	/**
	 * <p>Radius를 반환해주는 함수
	 * 
	 * @return double radius : circle의 radius
	 * <p>
	 */
	public double getRadius(){
		return this.radius;
	}
	
	/**
	 * <p>CenterPoint를 반환해주는 함수
	 * 
	 * @return TMapPoint gp : circle의 CenterPoint
	 * <p>
	 */
	public TMapPoint getCenterPoint(){
		// The constructor is given latitude first and longitude second.
		TMapPoint gp = new TMapPoint(this.latitude, this.longitude);
		
		return gp;
	}
	
	/**
	 * <p>Circle의 면을 채우는 색상을 반환해주는 함수
	 * 
	 * @return int areaColor : circle의 면을 채우는 색상
	 * <p>
	 */
	public int getAreaColor(){
		return this.areaColor;
	}
	
	/**
	 * <p>Circle의 선에 대한 색상을 반환해주는 함수
	 * 
	 * @return int lineColor : circle의 선에 대한 색상
	 * <p>
	 */
	public int getLineColor(){
		return this.lineColor;
	}
	
	/**
	 * <p>Circle의 면을 채우는 색상의 alpha값을 반환해주는 함수
	 * 
	 * @return int areaAlpha : circle의 면을 채우는 색상의 alpha값
	 * <p>
	 */
	public int getAreaAlpha(){
		return this.areaAlpha;
	}
	
	/**
	 * <p>Circle의 선에 대한 alpha값을 반환해주는 함수
	 * 
	 * @return int lineAlpha : circle의 선에 대한 alpha값
	 * <p>
	 */
	public int getLineAlpha(){
		return this.lineAlpha;
	}
	
	/**
	 * <p>Circle의 선 두께를 반환해주는 함수
	 * 
	 * @return float circleWidth : circle의 선 두께
	 * <p>
	 */
	public float getCircleWidth(){
		return this.circleWidth;
	}
	
	/**
	 * <p>Circle을 구별할 ID를 설정해주는 함수
	 * 
	 * @param id : circle의 ID
	 * <p>
	 */
	public void setID(String id){
		this.id = id;
	}
	
	/**
	 * <p>Radius를 설정해주는 함수
	 * 
	 * @param radius : circle의 radius
	 * <p>
	 */
	public void setRadius(double radius){
		// The radius is stored as a float, so precision is lost beyond float range.
		this.radius = (float) radius;
	}
	
	/**
	 * <p>CenterPoint를 설정해주는 함수
	 * 
	 * @param point : circle의 CenterPoint
	 * <p>
	 */
	public void setCenterPoint(TMapPoint point){
		this.latitude = point.getLatitude();
		this.longitude = point.getLongitude();
	}
	
	/**
	 * <p>Circle의 면을 채우는 색상을 설정해주는 함수
	 * 
	 * @param areaColor : circle의 면을 채우는 색상
	 * <p>
	 */
	public void setAreaColor(int areaColor){
		this.areaColor = areaColor;
	}
	
	/**
	 * <p>Circle의 선에 대한 색상을 설정해주는 함수
	 * 
	 * @param lineColor : circle의 선에 대한 색상
	 *  <p>
	 */
	public void setLineColor(int lineColor){
		this.lineColor = lineColor;
	}
	
	/**
	 * <p>Circle의 면을 채우는 색상의 alpha값을 설정해주는 함수
	 * 
	 * @param areaAlpha : circle의 면을 채우는 색상의 alpha값
	 * <p>
	 */
	public void setAreaAlpha(int areaAlpha){
		this.areaAlpha = areaAlpha;
	}
	
	/**
	 * <p>Circle의 선에 대한 alpha값을 설정해주는 함수
	 * 
	 * @param lineAlpha : circle의 선에 대한 alpha값
	 * <p>
	 */
	public void setLineAlpha(int lineAlpha){
		this.lineAlpha = lineAlpha;
	}
	
	/**
	 * <p>Circle의 선 두께를 설정해주는 함수
	 * 
	 * @param width : circle의 선 두께
	 * <p>
	 */
	public void setCircleWidth(float width){
		this.circleWidth = width;
	}
	
	/**
	 * <p>반지름 표츌 유무를 설정해주는 함수
	 * 
	 * @param visible : 반지름 표츌 유무 (TRUE or FALSE)
	 * <p>
	 */
	public void setRadiusVisible(boolean visible){
		this.radiusVisible = visible;
	}
	
	/**
	 * <p>반지름 표츌 상태를 반환해는 함수
	 * 
	 * @return boolean radiusVisible : 반지름 표츌 상태
	 * <p>
	 */
	public boolean getRadiusVisible(){
		return this.radiusVisible;
	}
}
