/*
 * Holds a point in Bessel-ellipsoid coordinates, with x used as longitude and y as latitude in
 * degrees, and converts it to a WGS TMapPoint. besselToWgs computes latitude and longitude shifts
 * in arc seconds from the point's sines and cosines and adds them as degree offsets. The list
 * overload converts each element in order.
 */
package com.skt.Tmap;

import java.util.ArrayList;

public class TMapBesselPoint {

	public double x = 0.0;	
	public double y = 0.0;	
	
	public TMapBesselPoint(double x, double y){
		this.x =x;
		this.y =y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
	
	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}
	
	public static TMapPoint convertToWgs(TMapBesselPoint p)
	{
		return besselToWgs(p.getX(), p.getY());
	}
	public static TMapPoint besselToWgs(double x, double y)
	{
		// Degrees to radians, since Math.sin and Math.cos take radians; Lta feeds the latitude
		// terms and La the longitude terms.
		double Lta = y * 0.0174532925199433;
		double La = 0.0174532925199433 * x;

		double dLat = 0.0;
		double dLng = 0.0;

		double es = 0.006674372;
		// one arc second in radians
		double phi = 4.84813681109536e-06;
	    
		// meridian and prime vertical radii of curvature
		double m = 6.334832033995789E06 / Math.pow(1-es* Math.pow( Math.sin(Lta), 2),1.5)  ;
		
		double n = 6.377397155E06 / Math.pow( 1-es* Math.pow( Math.sin(Lta), 2),0.5 ) ;
	    
		double sLt = Math.sin(Lta);
		double sLa = Math.sin(La);
		double cLt = Math.cos(Lta);
		double cLa = Math.cos(La);
	    
		double sAphi = Math.sin(phi) ;
		  
		dLat= sLt*128*    cLa - sLt*481 *sLa + cLt*664 + 66.48625164190064*Math.sin(2*Lta);
				
		// Dividing by m times the sine of one arc second gives the shift in arc seconds; the
		// division by 3600 below turns seconds into degrees.
		dLat= dLat/(m*sAphi);
		
		dLng = 128*sLa+481*cLa;
		
		// Longitude divides by n times cos(latitude), because a degree of longitude shrinks toward
		// the poles.
		dLng= dLng/(n*cLt*sAphi);


	     
		double lat=y+dLat/3600;
		double lon=x+dLng/3600;
		
		return new TMapPoint( lon , lat);
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TMapBesselPoint other = (TMapBesselPoint) obj;
		// Comparing bit patterns treats NaN as equal to NaN and 0.0 as unequal to -0.0.
		if (Double.doubleToLongBits(x) != Double.doubleToLongBits(other.getX()))
			return false;
		if (Double.doubleToLongBits(y) != Double.doubleToLongBits(other.getY()))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "x " + x + " y " + y;
	}

	/**
	 * Output keeps input order, and an empty list gives an empty list.
	 */
	public static ArrayList<TMapPoint> convertToWgs(ArrayList<TMapBesselPoint> besselPoint) {
		ArrayList<TMapPoint> nearPoint = new ArrayList<TMapPoint>();
		
		for (int i = 0, size = besselPoint.size(); i < size; i++) {
			TMapPoint tMapPoint = besselToWgs(besselPoint.get(i).getX(), besselPoint.get(i).getY());
			nearPoint.add(tMapPoint);
		}
		return nearPoint;
	}
}
