/*
 * Builds a door-lock key from JSON text that may arrive plain, Base64-wrapped, or Base64-wrapped
 * and masked with a rolling XOR scheme. The constructor removes the outer layers, parses the JSON
 * once and fills the fields; the getters then hand those fields out unchanged. A JSONException
 * stops parsing early and leaves the remaining fields at their defaults. A JSON member a3 also
 * overwrites MSTUtils.dhAuthStaticValues, which is static, so building a key has an effect beyond
 * this object.
 */
package com.torbezo.dowhatuser_smartkey.p0_doorlock.racosmst;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
   SmartKey aus einem JSON-String (optional Base64- bzw. MnD-kodiert) und dem RLI-Key
*/
public class MSTsmartkey {

    /**
     * Row 0 is the second argument that DH32powmod receives along with the four header bytes. Row
     * 1 is XORed with those header bytes to seed the rolling mask. Both rows are public and
     * mutable.
     */
    public static final byte[][] dhStaticDecodeMandant=new byte[][]{
            {0x00, 0x00, 0x00, 0x00},		// MnD
            {0x00, 0x00, 0x00, 0x00}			// ANR
    };


    /*** INTERNE VARIABLEN DER DATEN ***/
    private final byte[] keydata;
    private Date startdate;
    private Date enddate;
    /**
     * Holds room p-values, index-aligned with lRoomlist when filled from rm. It stays empty for sf
     * keys.
     */
    private final ArrayList<Integer> pRoomlist;
    /**
     * Holds room labels: one entry for sf, or one per element of rm.
     */
    private final ArrayList<String> lRoomlist;

    /**
     * Stays 0 when the JSON fails to parse before sc is read, which makes valid() return false.
     */
    private int systemcode;
    private byte[] specials;
    private String guestID;


    // TAG
    private static final String TAG="SMARTKEY";


    /**
     * Konstruktor SmartKey mit JSON-Dekodierung
     * @param jData JSON-String
     * @param rliKey RLI-Key
     */
    public MSTsmartkey(String jData, byte[] rliKey) {

        String dat;

        // Always 56 bytes: bytes 0–39 come from d3 or dt and bytes 40–55 from hashkey. Any byte
        // that is not written stays zero.
        keydata=new byte[56];

        pRoomlist=new ArrayList<>();
        lRoomlist=new ArrayList<>();


        // MnD gebraucht?
        dat=jData;
        // The text counts as encoded only when it is longer than 32 characters and it neither
        // starts with '{' nor ends with '}'. Anything else, such as a 20-character string, goes
        // straight to the JSON parser.
        if ((dat.length()>0b100000) && (dat.charAt(0)!='{') && (dat.charAt(dat.length()-1)!='}')) {	// MnD benutzt

            // Any exception here is ignored. dat keeps the value it last held, and the JSON parse
            // below decides the outcome.
            try {
                // Base64-Dekodierung
                dat=dat.replace("\r","");
                dat=dat.replace("\n","");
                dat=dat.replace("\t","");
                // CR, LF and tab were removed above, so Base64 text split over several lines
                // decodes as one block.
                byte[] byteData=Base64.decode(dat,Base64.DEFAULT);

                // prüfen auf JSON
                if ((byteData.length>0b100000) && (byteData[0]!='{') && (byteData[byteData.length-1]!='}')) {

                    // MnD dekodieren
                    byte[] rxlh=new byte[]{byteData[0],byteData[1],byteData[2],byteData[3]};
                    // In the masked layout, bytes 0–3 are the header, bytes 4–5 the check value
                    // and bytes 6 onward the payload. The payload is therefore at least 27 bytes,
                    // because the raw length is above 32.
                    byte[] argp=dhStaticDecodeMandant[1];
                    // rrlh is derived from the header and row 0 and is reused for every payload
                    // byte.
                    byte[] rrlh=MSTUtils.DH32powmod(rxlh,dhStaticDecodeMandant[0]);
                    byte[] data=new byte[byteData.length-6];
                    System.arraycopy(byteData,6,data,0,data.length);
                    int i,k;
                    byte[] rabl=new byte[4];
                    // rabl starts as row 1 XOR the header, one byte per lane.
                    for (i=0; i<argp.length; i++) rabl[i]= MSTUtils.IntAsByte(MSTUtils.ByteAsInt(argp[i])^MSTUtils.ByteAsInt(rxlh[i]));
                    // For each byte, k=i&3 picks one of four lanes. The byte is XORed with rrlh[k]
                    // and then with rabl[k], after which rabl[k] absorbs the decoded byte. For
                    // example, byte 5 uses lane 1 as byte 1 left it, so decoding must run front to
                    // back.
                    for (i=0; i<data.length; i++) {
                        int d=MSTUtils.ByteAsInt(data[i]);
                        k=i&3;
                        d^= MSTUtils.ByteAsInt(rrlh[k]);	// Mandanten-Key
                        data[i]= MSTUtils.IntAsByte(d);
                        d=MSTUtils.ByteAsInt(data[i]);
                        d^=MSTUtils.ByteAsInt(rabl[k]);
                        data[i]=MSTUtils.IntAsByte(d);
                        d= MSTUtils.ByteAsInt(rabl[k]);
                        rabl[k]= MSTUtils.IntAsByte(d^=MSTUtils.ByteAsInt(data[i]));
                    }
                    // A CRC16 over the decoded payload is compared with the 16-bit value at bytes
                    // 4–5. On a mismatch the payload is zeroed, so the JSON parse below throws and
                    // the fields keep their defaults.
                    int crc=MSTUtils.MSTbleCalcCRC16(data.length,data,data.length,0x00);
                    if (crc!= MSTUtils.BytesToWordLH(byteData,4)) {
                        for (i=0; i<data.length; i++) data[i]=0;		// Daten loeschen !!!
                    }
                    dat=new String(data, StandardCharsets.UTF_8);
                }
                else dat=new String(byteData,StandardCharsets.UTF_8);
            }
            catch (Exception ignored) {}
        }
        try {
            int i;
            String h;
            // hashkey is MSTUtils.md5 of rliKey read as UTF-8 text, converted from hex. It must
            // supply at least 16 bytes for the copy into keydata.
            byte[] hashkey=MSTUtils.hexStringToByteArray(MSTUtils.md5(new String(rliKey, StandardCharsets.UTF_8)));
            JSONObject obj=new JSONObject(dat);

            // sf takes precedence over rm. sf gives one label with no p-value, rm fills both lists
            // pairwise, and with neither member both lists stay empty.
            if (obj.has("sf")) {
                JSONObject s=obj.getJSONObject("sf");
                lRoomlist.add(s.getString("l"));
                pRoomlist.clear();
            }
            else if (obj.has("rm")) {
                JSONArray rooms=obj.getJSONArray("rm");
                for (i=0; i<rooms.length(); i++) {
                    JSONObject roomdata=rooms.getJSONObject(i);
                    pRoomlist.add(roomdata.getInt("p"));
                    lRoomlist.add(roomdata.getString("l"));
                }
            }
            else {
                pRoomlist.clear();
                lRoomlist.clear();
            }

            if (obj.has("g#")) guestID=obj.getString("g#");
            else guestID="";

            // Without sc the code falls back to 0x4D, which passes the systemcode>0 check in
            // valid().
            if (obj.has("sc")) {
                systemcode=obj.getInt("sc");
            }
            else {
                systemcode=0x4D;
            }

            // to is preferred over da for the end date, and below at is preferred over das for the
            // start date. Each date is null when neither of its members is present.
            if (obj.has("to")) {
                h=obj.getString("to");
                enddate=MSTUtils.parseDateTime(h);
            }
            else if (obj.has("da")) {
                h=obj.getString("da");
                enddate=MSTUtils.parseDateTime(h);
            }
            else enddate=null;

            if (obj.has("at")) {
                h=obj.getString("at");
                startdate=MSTUtils.parseDateTime(h);
            }
            else if (obj.has("das")) {
                h=obj.getString("das");
                startdate=MSTUtils.parseDateTime(h);
            }
            else startdate=null;

            byte[] hk;
            // s3 in Base64 is preferred over sa as a JSON array. Without either, specials is null
            // and valid() returns false.
            if (obj.has("s3")) specials =Base64.decode(obj.getString("s3"),Base64.DEFAULT);
            else if (obj.has("sa")) specials =MSTUtils.getByteArrayFromJsonArray(obj.getJSONArray("sa"));
            else specials =null;

            // Schluesseldaten: 40 Bytes aus dem JSONObject, 16 Bytes Hash des RLI-Keys
            if (obj.has("d3")) hk=Base64.decode(obj.getString("d3"),Base64.DEFAULT);
            else if (obj.has("dt")) hk=MSTUtils.getByteArrayFromJsonArray(obj.getJSONArray("dt"));
            else hk=null;
            // Copies exactly the first 40 bytes, so the decoded value must hold at least 40 bytes;
            // extra bytes are ignored. Without d3 or dt, bytes 0–39 stay zero but the hash part is
            // still written.
            if (hk!=null) System.arraycopy(hk,0,keydata,0,40);
            System.arraycopy(hashkey,0,keydata,40,16);

            if (obj.has("a3")) {
                hk=Base64.decode(obj.getString("a3"),Base64.DEFAULT);
            }
            else {
                hk=null;
            }
            // a3 is split into four 4-byte slices written into rows 0–3 of the static
            // MSTUtils.dhAuthStaticValues. It must therefore hold at least 16 bytes, and the
            // change affects every later user of that array, not just this key.
            if (hk!=null) {
                System.arraycopy(hk,0x00, MSTUtils.dhAuthStaticValues[0],0,4);
                System.arraycopy(hk,0x04, MSTUtils.dhAuthStaticValues[1],0,4);
                System.arraycopy(hk,0x08, MSTUtils.dhAuthStaticValues[2],0,4);
                System.arraycopy(hk,0x0c, MSTUtils.dhAuthStaticValues[3],0,4);
            }
        }
        catch (JSONException ignored) {}
    }




    /**
     * Index mit Raumlist (enabled Rooms)
     * @return Raumliste
     */
    public ArrayList<String> enabledRooms() {
        // Returns the internal list itself, so changes made by the caller alter this key.
        return lRoomlist;
    }



    /**
     * Index mit Raumlist (p-Werte)
     * @return Raumliste
     */
    public ArrayList<Integer> Rooms() {
        return pRoomlist;
    }



    /***** GET-Methoden *****/
    /**
     * Get GuestID
     * @return String der GuestID
     */
    public String getGuestID() {
        return guestID;
    }

    /**
     * Get Schluessel-Daten
     * @return Byte-Array der Schluesseldaten
     */
    public byte[] getKeydata() {return keydata; }

    /**
     * Get Spezial-Daten
     * @return Byte-Array der Spezialdaten
     */
    public byte[] getSpecials() {
        return specials;
    }

    /**
     * Get Systemcode
     * @return Systemcode
     */
    public int getSystemcode() {
        return systemcode;
    }



    /*** Pruefung ***/
    /**
     * Schluesseldaten gueltig?
     * @return true wenn Schluesseldaten gueltig sind
     */
    public boolean valid() {
        // keydata is always 56 bytes, so the result depends only on systemcode above 0 and
        // non-empty specials.
        boolean ret=(systemcode>0) && (specials!=null) && (specials.length>0) && (keydata.length>0);
        return ret;
    }


    /**
     * Gueltig-ab Datum lesen
     * @return Gueltig-ab
     */
    public Date validFrom() {
        // Null when the JSON had neither at nor das, or when parsing stopped before reaching them.
        return startdate;
    }


    /**
     * Gueltig-bis Datum lesen
     * @return Gueltig-bis
     */
    public Date validTo() {
        return enddate;
    }


}
