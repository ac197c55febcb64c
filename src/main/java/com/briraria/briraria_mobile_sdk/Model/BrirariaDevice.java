/*
 * Describes one device by building, group and id, plus either values the app passes in (vendor,
 * site, keys, mobile key, card data, sync type, latch, battery limit) or values parsed from a BLE
 * advertisement. The advertisement constructor reads a version byte and hands the array to v2 or
 * v3, which decode fields with ModelUtils. Device, data, address and rssi are stored only when
 * that parse succeeds. The app constructors zero-pad building, group and id to 2, 2 and 4 digits,
 * while parsing and the setters store plain numbers, so getters and lockID pad again on each read.
 */
package com.briraria.briraria_mobile_sdk.Model;

import android.bluetooth.BluetoothDevice;

import java.util.Arrays;

public class BrirariaDevice {

    /**
     * Set only by the advertisement constructor after a successful parse; null for app-built
     * objects and failed parses.
     */
    BluetoothDevice device;
    byte[] advertiseData;
    String macAddress;
    int rssi;

    /**
     * Decimal text: padded by the app constructors, but unpadded and possibly negative when set by
     * v2, v3 or the setters.
     */
    String building;
    String group;
    String id;

    String key1;
    String key2;

    String mobileKey;

    SyncType syncType;

    String customerID;
    String cardData;

    //for limit
    LatchMode latch;
    /**
     * Only the key constructor sets this; the others leave it 0.
     */
    int batteryLimit;

    /**
     * Set only by v3 from a 7-bit field, so 0 to 127; 0 otherwise.
     */
    int battery;
    /**
     * Built by getFwVer in v2 and v3; null otherwise, which getFullName prints as "null".
     */
    String fwVer;

    int model;
    int vendor;
    int site;
    String userID;
    /**
     * First advertisement byte, kept even when the parse fails; 0 for app-built objects.
     */
    int version;
    /**
     * Every numeric argument goes through Integer.parseInt, so null or non-digit text throws
     * NumberFormatException; e.g. building "3", group "7", id "12" are stored as "03", "07",
     * "0012".
     */
    public BrirariaDevice (String building, String group, String id, String vendor, String site, String userID, SyncType syncType, String cardData) {
        this.vendor = Integer.parseInt(vendor);
        this.site = Integer.parseInt(site);
        this.userID = userID;

        this.building = String.format("%02d", Integer.parseInt(building));
        this.group = String.format("%02d", Integer.parseInt(group));
        this.id = String.format("%04d", Integer.parseInt(id));

        this.syncType = syncType;
        this.cardData = cardData;
    }

    /**
     * customerID is plain concatenation, e.g. prefix "AB" and number "123" give "AB123"; vendor
     * and site stay 0.
     */
    public BrirariaDevice (String building, String group, String id, String key1, String key2, String customerPrex, String customerNum, String userID, LatchMode latch, int batteryLimit){
        this.building = String.format("%02d", Integer.parseInt(building));
        this.group = String.format("%02d", Integer.parseInt(group));
        this.id = String.format("%04d", Integer.parseInt(id));
        this.key1 = key1;
        this.key2 = key2;
        this.customerID = customerPrex + customerNum;
        this.userID = userID;
        this.latch = latch;
        this.batteryLimit = batteryLimit;
    }

    public BrirariaDevice(String building, String group, String id, String vendor, String site, String mobileKey) {
        this.vendor = Integer.parseInt(vendor);
        this.site = Integer.parseInt(site);
        this.building = String.format("%02d", Integer.parseInt(building));
        this.group = String.format("%02d", Integer.parseInt(group));
        this.id = String.format("%04d", Integer.parseInt(id));
        this.mobileKey = mobileKey;
    }

    public BrirariaDevice(String building, String group, String id) {
        this.building = String.format("%02d", Integer.parseInt(building));
        this.group = String.format("%02d", Integer.parseInt(group));
        this.id = String.format("%04d", Integer.parseInt(id));
    }

    /**
     * Version 1 matches a case but has no parser, so flagVersionData stays false and only version
     * is kept; values other than 1 to 3 return at once. Exceptions, including those from a null or
     * empty array, are printed and swallowed, so the object is always built, and getDevice() and
     * getMacAddress() then return null.
     */
    public BrirariaDevice(BluetoothDevice device, byte[] advertiseData, String macAddress, int rssi) {
        boolean flagVersionData = false;

        try {
            // The byte is signed, so a first byte of 0x83 reads as -125 and takes the default
            // branch.
            version = advertiseData[0];
            switch (version) {
                case 1:
                    break;
                case 2:
                    flagVersionData = v2(advertiseData);
                    break;
                case 3:
                    flagVersionData = v3(advertiseData);
                    break;
                default:
                    return;
            }
            // v2 and v3 may have written some fields before failing; those stay set even though
            // the connection fields below are skipped.
            if (!flagVersionData) return;

            this.device = device;
            this.advertiseData = advertiseData;
            this.macAddress = macAddress;
            this.rssi = rssi;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * v3 takes model from 3 bits, so 0 to 7; 7 has no label and gives "Unknown". Objects not built
     * by v3 keep model 0.
     */
    private String deviceType() {
        String deviceType = "Unknown";

        switch (model) {
            case 0: deviceType = "PT"; break;
            case 1: deviceType = "ZP"; break;
            case 2: deviceType = "Door Lock"; break;
            case 3: deviceType = "HP"; break;
            case 4: deviceType = "Safe Lock"; break;
            case 5: deviceType = "ER"; break;
            case 6: deviceType = "UD"; break;
        }
        return deviceType;
    }

    public int getBattery() {
        return battery;
    }

    /**
     * Re-pads on each call, so a value stored unpadded by v2, v3 or setBuilding still comes back
     * as two digits; null or non-numeric text throws NumberFormatException.
     */
    public String getBuilding() {
        return String.format("%02d", Integer.parseInt(building));
    }

    public String getCardData() {
        return cardData;
    }

    public LatchMode getLatch(){return latch;}

    public String getCustomerID() {
        return customerID;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * Joins lockID, the MAC address in parentheses, rssi and firmware text, separated by spaces.
     */
    public String getFullName() {
        return lockID() + "(" + macAddress + ")" + " " + rssi + " " + fwVer;
    }

    /**
     * Byte values arrive sign-extended; masking negatives with 0xFF restores 0 to 255, e.g. (1, 2,
     * -56) gives "V1.2.200".
     */
    public String getFwVer(int fw0, int fw1, int fw2) {
        fw0 = (fw0 < 0) ? 0xFF & fw0 : fw0;
        fw1 = (fw1 < 0) ? 0xFF & fw1 : fw1;
        fw2 = (fw2 < 0) ? 0xFF & fw2 : fw2;
        return "V" + fw0 + "." + fw1 + "." + fw2;
    }

    public String getGroup() {
        return String.format("%02d", Integer.parseInt(group));
    }

    public String getId() {
        return String.format("%04d", Integer.parseInt(id));
    }

    public String getKey1() {return key1;}

    public String getKey2() {return key2;}

    public String getMacAddress() {
        return macAddress;
    }

    public String getMobileKey() {
        return mobileKey;
    }

    public int getModel() {
        return model;
    }

    public int getSite() {
        return site;
    }

    public SyncType getSyncType() {
        return syncType;
    }

    public int getRssi() {
        return rssi;
    }

    public String getUserID() {
        return userID;
    }

    public int getVendor() {
        return vendor;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /**
     * Unlike the getters, a parse failure here is caught and gives "0-0-0". Example: "3", "7",
     * "12" give "03-07-0012"; a negative id from a signed short such as "-5" pads to "-005".
     */
    public String lockID() {
        try {
            return String.format("%02d", Integer.parseInt(building)) + "-" +
                    String.format("%02d", Integer.parseInt(group)) + "-" +
                    String.format("%04d", Integer.parseInt(id));
        } catch (Exception ignore) {
        }
        return "0-0-0";
    }

    /**
     * Version 2 layout, exactly 15 bytes with byte 0 = 2: vendor at bytes 4–5 and site at 6–7 as
     * unsigned little-endian 16-bit numbers, building at byte 8, group at byte 9, id at 10–11 as a
     * signed little-endian short, and firmware at bytes 12–14; bytes 1–3 are not read.
     */
    public boolean v2(byte[] advertiseData) {
        boolean result = false;

        if (advertiseData.length != 15) return result;
        if (advertiseData[0] != 2) return result;
        try {
            int headCompanyID = 4;

            // Low byte first: bytes 0x34, 0x12 give 0x1234 = 4660.
            vendor = ModelUtils.parserList2Short(advertiseData, headCompanyID);
            site = ModelUtils.parserList2Short(advertiseData, headCompanyID + 2);

            byte[] building = Arrays.copyOfRange(advertiseData, headCompanyID + 4, headCompanyID + 5);
            byte[] group = Arrays.copyOfRange(advertiseData, headCompanyID + 5, headCompanyID + 6);
            byte[] id = Arrays.copyOfRange(advertiseData, headCompanyID + 6, headCompanyID + 8);

            // String.valueOf on a byte gives signed text, so 0xC8 becomes "-56".
            this.building = String.valueOf(building[0]);
            this.group = String.valueOf(group[0]);
            this.id = String.valueOf(ModelUtils.getShortData(id));

            byte[] fw0 = Arrays.copyOfRange(advertiseData, headCompanyID + 8, headCompanyID + 9);
            byte[] fw1 = Arrays.copyOfRange(advertiseData, headCompanyID + 9, headCompanyID + 10);
            byte[] fw2 = Arrays.copyOfRange(advertiseData, headCompanyID + 10, headCompanyID + 11);

            this.fwVer = getFwVer(fw0[0], fw1[0], fw2[0]);
            result = true;
        } catch (Exception e) {
            return false;
        }
        return result;
    }

    /**
     * Version 3 layout, exactly 17 bytes with byte 0 = 3: bytes 1–2 hold model, bytes 3–6 vendor
     * and site, byte 8 building, byte 9 group, bytes 10–11 id as a signed little-endian short,
     * bytes 12–13 battery and latch, and bytes 14–16 firmware.
     */
    public boolean v3(byte[] advertiseData) {
        boolean result = false;

        if (advertiseData.length != 17) return result;
        if (advertiseData[0] != 3) return result;
        try {
            int head = 1, companyPrexType = 3, companyInfo = 12, batteryInfo = 14;
            //model, vendor, site, battey, building, group, id, fw0, fw1, fw2

            byte[] modelByte = Arrays.copyOfRange(advertiseData, head, companyPrexType);
            // Copies bytes 3–11, but getUnsignedInt reads only the first four.
            byte[] vendorSite = Arrays.copyOfRange(advertiseData, companyPrexType, companyInfo);
            byte[] batteryInfoByte = Arrays.copyOfRange(advertiseData, companyInfo, batteryInfo);

            // Low 3 bits of the little-endian short at bytes 1–2, e.g. 0x02, 0x00 gives model 2.
            this.model = ModelUtils.sliceBit((int) ModelUtils.getUnsignedShort(modelByte), 0, 3);

            // Bytes 3–6 are read little-endian, e.g. 0x21 0x43 0x65 0x87 gives 0x87654321; vendor
            // is the low 12 bits (0x321 = 801) and site is bits 12–31 (0x87654 = 554580).
            this.vendor = ModelUtils.sliceBit((int) ModelUtils.getUnsignedInt(vendorSite), 0, 12);
            this.site = ModelUtils.sliceBit((int) ModelUtils.getUnsignedInt(vendorSite), 12, 32);

            // getBinaryData reverses bytes 12–13, so byte 13's bits come first. For byte 12 = 0x40
            // and byte 13 = 0x13 the string is 0001001101000000: battery takes 7 bits from
            // position 5 (0110100 = 52) and the latch field takes 2 bits from position 2 (01 = 1).
            this.battery = ModelUtils.getBinaryData(batteryInfoByte, 5, 7);
            // The 2-bit field picks by ordinal: 0 open, 1 close, 2 full_cycle. A value of 3 has no
            // entry, throws ArrayIndexOutOfBoundsException and makes the parse return false.
            this.latch = LatchMode.values()[ModelUtils.getBinaryData(batteryInfoByte, 2, 2)];

            int building_head = 8, group_head = 9, id_head = 10, fw_head = 14;
            byte[] start_idx = {advertiseData[building_head]};
            byte[] end_idx = {advertiseData[group_head]};
            byte[] updown_dir = Arrays.copyOfRange(advertiseData, id_head, id_head + 2);
            byte[] fw0 = Arrays.copyOfRange(advertiseData, fw_head, fw_head + 1);
            byte[] fw1 = Arrays.copyOfRange(advertiseData, fw_head + 1, fw_head + 2);
            byte[] fw2 = Arrays.copyOfRange(advertiseData, fw_head + 2, fw_head + 3);

            this.fwVer = getFwVer(fw0[0], fw1[0], fw2[0]);

            this.building = String.valueOf(start_idx[0]);
            this.group = String.valueOf(end_idx[0]);
            this.id = String.valueOf(ModelUtils.getShortData(updown_dir));

            result = true;
        } catch (Exception e) {
            return false;
        }
        return result;
    }
}
