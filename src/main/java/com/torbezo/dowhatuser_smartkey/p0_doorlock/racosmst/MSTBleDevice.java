/*
 * Wraps a Bluetooth device and parses its name as eight Base64 characters into a system code,
 * device number, device type and power flag, plus an LRC check. Its public byte arrays and
 * AuthMode are working state that the MSTUtils helpers receive along with this object, and
 * AuthMode picks the level 2 or level 3 helper. encodeSendKeyData must run before getKeydataBlk
 * returns real blocks.
 */
package com.torbezo.dowhatuser_smartkey.p0_doorlock.racosmst;

import android.bluetooth.BluetoothDevice;
import android.util.Base64;

class MSTBleDevice {
    private static final String TAG = "SMARTKEY";
    public byte AppBleHL;
    public byte AppFlags;
    public byte AppType;
    public byte AppVerHL;
    public byte AuthMode; // 인증 레벨
    public final byte[] SessionKey; //sessionKey
    public byte[] DevDT;
    public byte[] DevMAC; //deviceMacAddress
    public byte DevBleHL;
    public byte DevFlags;
    public byte DevType;
    public byte DevVerHi;
    public byte DevVerLo;
    public byte[] authbuf; //challenge Random
    public int CRCauth0;
    public int CRCauth1;
    public int CRCauth2;
    public int CRCauth3;
    public int CRCauth4;

    public byte[] dhAuthSessionExtern;
    public byte[] dhAuthSharedSecret;
    public byte[] dhAuthRandomPublic;// D-H app random public
    public byte[] dhAuthRandomPrivat;
    public byte[] dhAuthExternPublic;// d-h device public
    public byte[] dhAuthExternSecret;
    public byte[] dhSessionRandomPrivat;
    public byte[] dhSessionRandomPublic;
    public byte[] dhSessionExternPublic;
    public byte[] dhSessionSharedSecret;
    public byte[] dhBlockCipherRRCNT;

    private boolean mIsLrcCorrect = false;
    private int mDeviceSystemCode = 0;
    private int mDeviceNumber = 0;
    private int mDeviceType = 0;
    private boolean mDevicePowerFlag = false;
    private final BluetoothDevice mDevice;
    /**
     * These are static, so every instance shares the blocks from the latest encodeSendKeyData call
     * on any device; they are null until one succeeds.
     */
    private static byte[] kdBlk1;
    private static byte[] kdBlk2;
    private static byte[] kdBlk3;
    private static byte[] kdBlk4;
    private byte[] sendkey;

    public MSTBleDevice(BluetoothDevice device) {
        this.mDevice = device;
        String advData = device.getName();

        mIsLrcCorrect = false;
        mDeviceSystemCode = 0;
        mDeviceNumber = 0;
        mDeviceType = 0;
        mDevicePowerFlag = false;
        // Eight unpadded Base64 characters decode to exactly six bytes, so any other name leaves
        // all parsed fields at false or zero.
        if (advData == null || advData.length() != 8) {
            // error - invalid advertise data
        } else {
            byte[] dec = null;
            try {
                // Malformed Base64 throws IllegalArgumentException; dec then stays null and fails
                // the check below.
                dec = Base64.decode(advData.getBytes(), Base64.DEFAULT);
            } catch (UnknownError | IllegalArgumentException uerror) {
                uerror.printStackTrace();
            }
            if ((dec == null) || (dec.length != 6)) {
                // error - invalid advertise data
            } else {
                // The LRC result is only recorded, and the fields are unwrapped even when it is
                // false, so callers must check getmIsLrcCorrect.
                mIsLrcCorrect = checkLRC(dec);
                mDeviceSystemCode = unwrapSystemCode(dec);
                mDeviceNumber = unwrapDeviceNumber(dec);
                mDeviceType = unwrapDeviceType(dec);
                mDevicePowerFlag = unwrapPowerFlagIndicator(dec);
            }
        }
        this.authbuf = new byte[16];
        this.SessionKey = new byte[4];
        this.DevMAC = new byte[6];
        this.DevDT = new byte[6];
        this.dhAuthRandomPrivat = new byte[4];
        this.dhAuthRandomPublic = new byte[4];
        this.dhAuthExternPublic = new byte[4];
        this.dhAuthExternSecret = new byte[4];
        this.dhAuthSharedSecret = new byte[4];
        this.dhAuthSessionExtern = new byte[4];
        this.dhSessionRandomPrivat = new byte[4];
        this.dhSessionRandomPublic = new byte[4];
        this.dhSessionExternPublic = new byte[4];
        this.dhSessionSharedSecret = new byte[4];
        this.dhBlockCipherRRCNT = new byte[4];
    }

    private boolean checkLRC(byte[] dec) {// LRC check of the decoded advertise data
        // XORs a fixed seed with bytes 0 to 4 and compares the result with byte 5; e.g. bytes 01
        // 02 03 04 05 give 0xBF, so dec[5] must be 0xBF.
        byte lrc = (byte) (0xBE ^ dec[0] ^ dec[1] ^ dec[2] ^ dec[3] ^ dec[4]);

        return (lrc == dec[5]);
    }

    private byte[] setKeydata(int i){
        byte[] dkeydata;
        dkeydata = new byte[17];
        // The header byte is 32 plus the block index for a 48-byte key and 48 plus the index for
        // 64 bytes; e.g. block 2 of a 64-byte key gets header 50 and bytes 32 to 47.
        int dT = 32;
        if( sendkey.length > 48 ) dT = 48;
        dkeydata[0] = (byte)(dT+i);
        System.arraycopy( sendkey, i*16, dkeydata, 1, 16);
        return dkeydata;
    }


    private int unwrapSystemCode(byte[] dec) {
        // The low nibble of dec[0] becomes bits 8 to 11 and dec[1], read unsigned, the low byte;
        // e.g. 0x3A, 0xC5 give 0xAC5 = 2757.
        return ((dec[0] & 0xF) << 8) + ((dec[1] < 0) ? (dec[1] & 0xFF) : dec[1]);
    }

    private int unwrapDeviceNumber(byte[] dec) {
        // Shifts dec[2], read unsigned, left four bits and ORs in the high nibble of dec[3]; e.g.
        // 0x12, 0x7F give 0x127 = 295.
        return ((dec[2] < 0) ? (dec[2] & 0xFF) : dec[2]) << 4 | (((dec[3] < 0) ? (dec[3] & 0xFF) : dec[3]) >> 4);
    }

    private int unwrapDeviceType(byte[] dec) {
        // Takes the low nibble of dec[3], giving 0 to 15; e.g. 0x7F gives 15.
        return ((dec[3] < 0) ? (dec[3] & 0xFF) : dec[3]) & 0x0F;
    }

    private boolean unwrapPowerFlagIndicator(byte[] dec) {
        // True only when the top bit of dec[4] is set.
        return (((dec[4] < 0) ? (dec[4] & 0xFF) : dec[4]) & 0x80) == 0x80;
    }
    public boolean checkDecodeDeviceResponse( byte[] constantval ){
        // Any AuthMode other than 3 or 2 returns false.
        if( ( AuthMode == 3 ) && ( MSTUtils.DecodeDeviceResponseL3(this, constantval) )) return true;
        if( ( AuthMode == 2 ) && ( MSTUtils.DecodeDeviceResponseL2(this, constantval) )) return true;

        return false;
    }
    public boolean checkDeviceChallenge( byte[] constantval ){
        if( MSTUtils.DecodeDeviceChallenge(this, constantval)){
            return true;
        }
        return false;
    }

    public boolean encodeSendKeyData( byte[] constantval ){
        sendkey = MSTUtils.EncodeSendKeyData(constantval, this );

        // Only 64 bytes (four blocks) or 48 bytes (three blocks plus a one-byte zero block) are
        // accepted; other lengths return false and keep the previous blocks.
        if( sendkey.length == 64 ){
            kdBlk1 = setKeydata(0);
            kdBlk2 = setKeydata(1);
            kdBlk3 = setKeydata(2);
            kdBlk4 = setKeydata(3);
        }else if( sendkey.length == 48 ){
            kdBlk1 = setKeydata(0);
            kdBlk2 = setKeydata(1);
            kdBlk3 = setKeydata(2);
            kdBlk4 = new byte[1];
        }else{
            return false;
        }
        return true;
    }

    public byte[] getAppResponseChallenge(){
        // Other modes run no encoder and return authbuf as it stands.
        if( AuthMode == 2 )
            MSTUtils.EncodeAppResponseChallengeL2(this);
        if( AuthMode == 3)
            MSTUtils.EncodeAppResponseChallengeL3(this);

        // Builds a zero byte followed by 16 bytes of authbuf, so authbuf must hold at least 16
        // bytes.
        byte[] encdata = new byte[17];
        encdata[0] = 0;
        System.arraycopy(authbuf, 0, encdata, 1, 16);

        return encdata;
    }

    public boolean getmIsLrcCorrect() {
        return mIsLrcCorrect;
    }
    public int getmDeviceSystemCode() {
        return mDeviceSystemCode;
    }
    public int getmDeviceNumber() {
        return mDeviceNumber;
    }
    public int getmDeviceType() {
        return mDeviceType;
    }
    public boolean getmDevicePowerFlag() {
        return mDevicePowerFlag;
    }
    public BluetoothDevice getDevice() {
        return mDevice;
    }
    public byte[] getKeydataBlk( int bno ){
        byte[] dkeydata;
        switch( bno ){
            case 0:
                dkeydata = kdBlk1;
                break;
            case 1:
                dkeydata = kdBlk2;
                break;
            case 2:
                dkeydata = kdBlk3;
                break;
            case 3:
                dkeydata = kdBlk4;
                break;
            default:
                // Out-of-range indexes give one zero byte instead of null.
                dkeydata = new byte[1];
                dkeydata[0] = 0;
                break;
        }
        return dkeydata;
    }
}
