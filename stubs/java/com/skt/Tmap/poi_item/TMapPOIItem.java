// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap.poi_item;

import android.graphics.Bitmap;

import java.util.ArrayList;

/** A place found by the search; values as the server sends them (text). */
public class TMapPOIItem {
    public String additionalInfo;
    public String address;
    public String bizCatName;
    public String bizName;
    public String bldAddr;
    public String bldNo1;
    public String bldNo2;
    public String buildingNo1;
    public String buildingNo2;
    public String collectionType;
    public String dataKind;
    public String dbKind;
    public String dcdName;
    public String desc;
    public String detailAddrName;
    public String detailBizName;
    public String detailInfoFlag;
    public String detailLegalCode;
    public ArrayList<EvCharger> evChargerList;
    public String facility;
    public String fee;
    public String firstBuildNo;
    public String firstNo;
    public String freeYn;
    public String frontLat;
    public String frontLon;
    public String ggPrice;
    public ArrayList<GroupSub> groupSubList;
    public String hhPrice;
    public String highGgPrice;
    public String highHhPrice;
    public String highHhSale;
    public String homepageURL;
    public String id;
    public String lcdName;
    public String llPrice;
    public String lowerAddrName;
    public String lowerAdminCode;
    public String lowerBizName;
    public String lowerCode;
    public String lowerLegalCode;
    public String mcdName;
    public String menu1;
    public String menu2;
    public String menu3;
    public String menu4;
    public String menu5;
    public String merchanFlag;
    public String merchantDispType;
    public String merchantFlag;
    public String middleAddrName;
    public String middleAdminCode;
    public String middleBizName;
    public String middleCode;
    public String middleLegalCode;
    public String minOilYn;
    public String mlClass;
    public String mngId;
    public String mngName;
    public String name;
    public String navSeq;
    public ArrayList<NewAddress> newAddressList;
    public String noorLat;
    public String noorLon;
    public String oilBaseSdt;
    public String parkFlag;
    public String participant;
    public String payYn;
    public String pkey;
    public String point;
    public String radius;
    public String reservYn;
    public String roadName;
    public String roadScdName;
    public String routeInfo;
    public String rpFlag;
    public String scdName;
    public String secondBuildNo;
    public String secondNo;
    public String stId;
    public String telNo;
    public String totalCnt;
    public String twFlag;
    public String updateDt;
    public String upperAddrName;
    public String upperAdminCode;
    public String upperBizName;
    public String upperCode;
    public String upperLegalCode;
    public String useTime;
    public String viewId;
    public String yaFlag;
    public String zipCode;

    public Bitmap icon;

    public Bitmap getIcon() {
        return icon;
    }
}
