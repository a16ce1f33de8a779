package moe.shizuku.api;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.glance.ImageKt;

import coil3.util.IntPair;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.android.gms.measurement.internal.zzom;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzoq;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import java.util.ArrayList;

/**
 * Parcelable.Creator shared by several parcel types; {@code type} selects which one is created.
 */
public final class ParcelCreator implements Parcelable.Creator {

    public final int type;

    public  ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new BinderContainer[i];
            case 1:
                return new zzao[i];
            case 2:
                return new zzbf[i];
            case 3:
                return new zzbh[i];
            case 4:
                return new zzoh[i];
            case 5:
                return new zzom[i];
            case 6:
                return new zzoo[i];
            case 7:
                return new zzoq[i];
            case 8:
                return new zzpl[i];
            case 9:
                return new zzr[i];
            case 10:
                return new zaa[i];
            case 11:
                return new zag[i];
            default:
                return new zak[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
            BinderContainer binderContainer = new BinderContainer();
            binderContainer.binder = parcel.readStrongBinder();
            return binderContainer;
            }
        
            case 1: {
            int validateObjectHeader = ImageKt.validateObjectHeader(parcel);
            Bundle bundle = null;
            while (parcel.dataPosition() < validateObjectHeader) {
                int readInt = parcel.readInt();
                if (((char) readInt) != 1) {
                    ImageKt.skipUnknownField(parcel, readInt);
                } else {
                    bundle = ImageKt.createBundle(parcel, readInt);
                }
            }
            ImageKt.ensureAtEnd(parcel, validateObjectHeader);
            return new zzao(bundle);
            }
        
            case 2: {
            int validateObjectHeader = ImageKt.validateObjectHeader(parcel);
            Bundle bundle = null;
            while (parcel.dataPosition() < validateObjectHeader) {
                int readInt = parcel.readInt();
                if (((char) readInt) != 2) {
                    ImageKt.skipUnknownField(parcel, readInt);
                } else {
                    bundle = ImageKt.createBundle(parcel, readInt);
                }
            }
            ImageKt.ensureAtEnd(parcel, validateObjectHeader);
            return new zzbf(bundle);
            }
        
            case 3: {
            int validateObjectHeader = ImageKt.validateObjectHeader(parcel);
            String stringField2 = null;
            zzbf bundleParcel = null;
            String stringField4 = null;
            long longField5 = 0;
            long longField6 = 0;
            while (parcel.dataPosition() < validateObjectHeader) {
                int readInt = parcel.readInt();
                char fieldId = (char) readInt;
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                if (fieldId != 6) {
                                    ImageKt.skipUnknownField(parcel, readInt);
                                } else {
                                    longField6 = ImageKt.readLong(parcel, readInt);
                                }
                            } else {
                                longField5 = ImageKt.readLong(parcel, readInt);
                            }
                        } else {
                            stringField4 = ImageKt.createString(parcel, readInt);
                        }
                    } else {
                        bundleParcel = (zzbf) ImageKt.createParcelable(parcel, readInt, zzbf.CREATOR);
                    }
                } else {
                    stringField2 = ImageKt.createString(parcel, readInt);
                }
            }
            ImageKt.ensureAtEnd(parcel, validateObjectHeader);
            return new zzbh(stringField2, bundleParcel, stringField4, longField5, longField6);
            }
        
            case 4: {
            int validateObjectHeader = ImageKt.validateObjectHeader(parcel);
            int intField3 = 0;
            String stringField1 = null;
            long longField2 = 0;
            while (parcel.dataPosition() < validateObjectHeader) {
                int readInt = parcel.readInt();
                char fieldId = (char) readInt;
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            ImageKt.skipUnknownField(parcel, readInt);
                        } else {
                            intField3 = ImageKt.readInt(parcel, readInt);
                        }
                    } else {
                        longField2 = ImageKt.readLong(parcel, readInt);
                    }
                } else {
                    stringField1 = ImageKt.createString(parcel, readInt);
                }
            }
            ImageKt.ensureAtEnd(parcel, validateObjectHeader);
            return new zzoh(intField3, stringField1, longField2);
            }
        
            case 5: {
            int validateObjectHeader = ImageKt.validateObjectHeader(parcel);
            int intField5 = 0;
            String stringField7 = null;
            String stringField3 = null;
            Bundle bundleField4 = null;
            byte[] bytesField2 = null;
            long longField6 = 0;
            long longField1 = 0;
            while (parcel.dataPosition() < validateObjectHeader) {
                int readInt = parcel.readInt();
                switch ((char) readInt) {
                    case 1:
                    longField1 = ImageKt.readLong(parcel, readInt);
                    break;
                    case 2:
                    bytesField2 = ImageKt.createByteArray(parcel, readInt);
                    break;
                    case 3:
                    stringField3 = ImageKt.createString(parcel, readInt);
                    break;
                    case 4:
                    bundleField4 = ImageKt.createBundle(parcel, readInt);
                    break;
                    case 5:
                    intField5 = ImageKt.readInt(parcel, readInt);
                    break;
                    case 6:
                    longField6 = ImageKt.readLong(parcel, readInt);
                    break;
                    case 7:
                    stringField7 = ImageKt.createString(parcel, readInt);
                    break;
                    default:
                    ImageKt.skipUnknownField(parcel, readInt);
                    break;
                }
            }
            ImageKt.ensureAtEnd(parcel, validateObjectHeader);
            return new zzom(longField1, bytesField2, stringField3, bundleField4, intField5, longField6, stringField7);
            }
        
            case 6: {
            int validateObjectHeader = ImageKt.validateObjectHeader(parcel);
            ArrayList integerList = null;
            while (parcel.dataPosition() < validateObjectHeader) {
                int readInt = parcel.readInt();
                if (((char) readInt) != 1) {
                    ImageKt.skipUnknownField(parcel, readInt);
                } else {
                    int readSize = ImageKt.readSize(parcel, readInt);
                    int dataPosition = parcel.dataPosition();
                    if (readSize != 0) {
                        ArrayList readList = new ArrayList();
                        int count = parcel.readInt();
                        for (int i = 0; i < count; i++) {
                            readList.add(Integer.valueOf(parcel.readInt()));
                        }
                        parcel.setDataPosition(readSize + dataPosition);
                        integerList = readList;
                    } else {
                        // an empty field stands for a null list
                        integerList = null;
                    }
                }
            }
            ImageKt.ensureAtEnd(parcel, validateObjectHeader);
            return new zzoo(integerList);
            }
        
            case 7: {
            int validateObjectHeader = ImageKt.validateObjectHeader(parcel);
            ArrayList typedList = null;
            while (parcel.dataPosition() < validateObjectHeader) {
                int readInt = parcel.readInt();
                if (((char) readInt) != 1) {
                    ImageKt.skipUnknownField(parcel, readInt);
                } else {
                    typedList = ImageKt.createTypedList(parcel, readInt, zzom.CREATOR);
                }
            }
            ImageKt.ensureAtEnd(parcel, validateObjectHeader);
            return new zzoq(typedList);
            }
        
            case 8: {
            int validateObjectHeader = ImageKt.validateObjectHeader(parcel);
            long longField3 = 0;
            int intField1 = 0;
            String stringField2 = null;
            String stringField7 = null;
            Double doubleField8 = null;
            Float floatField5 = null;
            Long longField4 = null;
            String stringField6 = null;
            while (parcel.dataPosition() < validateObjectHeader) {
                int readInt = parcel.readInt();
                switch ((char) readInt) {
                    case 1:
                    intField1 = ImageKt.readInt(parcel, readInt);
                    break;
                    case 2:
                    stringField2 = ImageKt.createString(parcel, readInt);
                    break;
                    case 3:
                    longField3 = ImageKt.readLong(parcel, readInt);
                    break;
                    case 4: {
                    int readSize = ImageKt.readSize(parcel, readInt);
                    if (readSize == 0) {
                        longField4 = null;
                        break;
                    } else {
                        ImageKt.zzb(parcel, readSize, 8);
                        longField4 = Long.valueOf(parcel.readLong());
                        break;
                    }
                    }
                    case 5: {
                    int readSize = ImageKt.readSize(parcel, readInt);
                    if (readSize == 0) {
                        floatField5 = null;
                        break;
                    } else {
                        ImageKt.zzb(parcel, readSize, 4);
                        floatField5 = Float.valueOf(parcel.readFloat());
                        break;
                    }
                    }
                    case 6:
                    stringField6 = ImageKt.createString(parcel, readInt);
                    break;
                    case 7:
                    stringField7 = ImageKt.createString(parcel, readInt);
                    break;
                    case 8: {
                    int readSize = ImageKt.readSize(parcel, readInt);
                    if (readSize == 0) {
                        doubleField8 = null;
                        break;
                    } else {
                        ImageKt.zzb(parcel, readSize, 8);
                        doubleField8 = Double.valueOf(parcel.readDouble());
                        break;
                    }
                    }
                    default:
                    ImageKt.skipUnknownField(parcel, readInt);
                    break;
                }
            }
            ImageKt.ensureAtEnd(parcel, validateObjectHeader);
            return new zzpl(intField1, stringField2, longField3, longField4, floatField5, stringField6, stringField7, doubleField8);
            }

            case 9: {
            int validateObjectHeader = ImageKt.validateObjectHeader(parcel);

            long longField6 = 0L;
            long longField7 = 0L;
            long longField14 = 0L;
            long longField22 = 0L;
            long longField29 = 0L;
            long longField34 = 0L;
            long longField37 = 0L;
            long longField39 = 0L;
            long longField11 = -2147483648L;

            int intField15 = 0;
            int intField32 = 0;
            int intField38 = 0;
            int intField30 = 100;

            boolean boolField9 = true;
            boolean boolField10 = false;
            boolean boolField16 = true;
            boolean boolField18 = false;
            boolean boolField28 = false;

            Boolean boolField21 = null;
            String stringField2 = null, stringField3 = null, stringField4 = null, stringField5 = null, stringField8 = null;
            String stringField12 = null, stringField27 = null, stringField35 = null;
            String stringField25 = "", stringField26 = "", stringField31 = "", stringField36 = "";
            ArrayList<String> stringList23 = null;

            while (parcel.dataPosition() < validateObjectHeader) {
                int readInt = parcel.readInt();
                switch ((char) readInt) {
                    case 2: {
                        stringField2 = ImageKt.createString(parcel, readInt);
                        break;
                    }
                    case 3: {
                        stringField3 = ImageKt.createString(parcel, readInt);
                        break;
                    }
                    case 4: {
                        stringField4 = ImageKt.createString(parcel, readInt);
                        break;
                    }
                    case 5: {
                        stringField5 = ImageKt.createString(parcel, readInt);
                        break;
                    }
                    case 6: {
                        longField6 = ImageKt.readLong(parcel, readInt);
                        break;
                    }
                    case 7: {
                        longField7 = ImageKt.readLong(parcel,readInt);
                        break;
                    }
                    case 8: {
                        stringField8 = ImageKt.createString(parcel, readInt);
                        break;
                    }
                    case 9: {

                        boolField9 = ImageKt.readBoolean(parcel, readInt);
                        break;
                    }
                    case 10: {

                        boolField10 = ImageKt.readBoolean(parcel, readInt);
                        break;
                    }
                    case 11: {
                        longField11 = ImageKt.readLong(parcel,readInt);
                        break;
                    }
                    case 12: {
                        stringField12 = ImageKt.createString(parcel, readInt);
                        break;
                    }
                    case 14: {
                        longField14 = ImageKt.readLong(parcel,readInt);
                        break;
                    }
                    case 15: {
                        intField15 = ImageKt.readInt(parcel,readInt);
                        break;
                    }
                    case 16: {
                        boolField16 = ImageKt.readBoolean(parcel,readInt);
                        break;
                    }
                    case 18: {
                        boolField18 = ImageKt.readBoolean(parcel,readInt);
                        break;
                    }
                    case 21: {
                        int readSize = ImageKt.readSize(parcel,readInt);
                        if (readSize != 0) {
                            ImageKt.zzb(parcel, readSize,4);boolean value=parcel.readInt()!=0;
                            boolField21 = value;
                        } else {
                            boolField21=null;
                        }
                        break;
                    }
                    case 22: {
                        longField22 = ImageKt.readLong(parcel,readInt);
                        break;
                    }
                    case 23: {
                        int readSize=ImageKt.readSize(parcel, readInt);
                        int dataPosition=parcel.dataPosition();
                        if (readSize==0) {
                            stringList23 = null;
                            break;
                        } else {
                            stringList23 = parcel.createStringArrayList();
                            parcel.setDataPosition(dataPosition+readSize);
                        }
                        break;
                    }
                    case 25: {
                        stringField25 = ImageKt.createString(parcel, readInt);
                        break;
                    }
                    case 26: {
                        stringField26 = ImageKt.createString(parcel, readInt);
                        break;
                    }
                    case 27: {
                        stringField27 = ImageKt.createString(parcel, readInt);
                        break;
                    }
                    case 28: {
                        boolField28 = ImageKt.readBoolean(parcel,readInt);
                        break;
                    }
                    case 29: {
                        longField29 = ImageKt.readLong(parcel,readInt);
                        break;
                    }
                    case 30: {
                        intField30= ImageKt.readInt(parcel,readInt);
                        break;
                    }
                    case 31: {
                        stringField31 = ImageKt.createString(parcel, readInt);
                        break;
                    }
                    case 32: {
                        intField32 = ImageKt.readInt(parcel,readInt);
                        break;
                    }
                    case 34: {
                        longField34 = ImageKt.readLong(parcel,readInt);
                        break;
                    }
                    case 35: {
                        stringField35 = ImageKt.createString(parcel, readInt);
                        break;
                    }
                    case 36: {
                        stringField36 = ImageKt.createString(parcel, readInt);
                        break;
                    }
                    case 37: {
                        longField37 = ImageKt.readLong(parcel,readInt);
                        break;
                    }
                    case 38: {
                        intField38 = ImageKt.readInt(parcel,readInt);
                        break;
                    }
                    case 39: {
                        longField39 = ImageKt.readLong(parcel,readInt);
                        break;
                    }
                    default: {
                        ImageKt.skipUnknownField(parcel,readInt);
                        break;
                    }
                }
            }
            ImageKt.ensureAtEnd(parcel, validateObjectHeader);
            return new zzr(stringField2,stringField3,stringField4,stringField5,longField6,longField7,stringField8,boolField9,boolField10,longField11,stringField12,longField14,intField15,boolField16,boolField18,boolField21,longField22,stringList23,stringField25,stringField26,stringField27,boolField28,longField29,intField30,stringField31,intField32,longField34,stringField35,stringField36,longField37,intField38,longField39);
            }
        
            case 10: {
            int validateObjectHeader=ImageKt.validateObjectHeader(parcel);
            Intent intent=null;
            int intField1=0;
            int intField2=0;
            while (parcel.dataPosition()<validateObjectHeader) {
                int readInt=parcel.readInt();
                char fieldId=(char)readInt;
                if (fieldId!='\u0001') {
                    if (fieldId!='\u0002') {
                        if (fieldId!='\u0003') ImageKt.skipUnknownField(parcel,readInt);
                        else intent=(Intent)ImageKt.createParcelable(parcel,readInt,Intent.CREATOR);
                    } else {
                        intField2=ImageKt.readInt(parcel,readInt);
                    }
                } else {
                    intField1=ImageKt.readInt(parcel,readInt);
                }
            }
            ImageKt.ensureAtEnd(parcel,validateObjectHeader);
            return new zaa(intField1,intField2,intent);
            }

            case 11: {
            int validateObjectHeader=ImageKt.validateObjectHeader(parcel);
            ArrayList<String> stringList=null;
            String stringField2=null;
            while (parcel.dataPosition()<validateObjectHeader){
                int readInt=parcel.readInt();
                char fieldId=(char)readInt;
                if (fieldId!='\u0001') {
                    if (fieldId!='\u0002') ImageKt.skipUnknownField(parcel,readInt);
                    else stringField2=ImageKt.createString(parcel,readInt);
                } else {
                    int readSize=ImageKt.readSize(parcel, readInt);
                    int dataPosition=parcel.dataPosition();
                    if (readSize==0) {
                        stringList=null;
                    } else {
                        stringList=parcel.createStringArrayList();
                        parcel.setDataPosition(dataPosition+readSize);
                    }
                }
            }
            ImageKt.ensureAtEnd(parcel,validateObjectHeader);
            return new zag(stringField2, stringList);
            }
        
            default: {
            int validateObjectHeader=ImageKt.validateObjectHeader(parcel);
            ConnectionResult connectionResult=null;
            int intField1=0;
            zav response=null;
            while (parcel.dataPosition()<validateObjectHeader) {
                int readInt=parcel.readInt();
                char fieldId=(char)readInt;
                if (fieldId!='\u0001') {
                    if (fieldId!='\u0002') {
                        if (fieldId!='\u0003') {
                            ImageKt.skipUnknownField(parcel,readInt);
                        } else {
                            response=(zav)ImageKt.createParcelable(parcel,readInt,zav.CREATOR);
                        }
                    } else {
                        connectionResult= (ConnectionResult) ImageKt.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
                    }
                } else {
                    intField1=ImageKt.readInt(parcel,readInt);
                }
            }
            ImageKt.ensureAtEnd(parcel,validateObjectHeader);
            return new zak(intField1,connectionResult,response);
            }
        
        }

    }
    public static void writeEventToParcel(zzbh event, Parcel parcel, int flags) {
        String stringField2 = event.zza;
        int start = IntPair.zzb(parcel, 20293);
        IntPair.writeString(parcel, stringField2, 2);
        IntPair.writeParcelable(parcel, 3, event.zzb, flags);
        IntPair.writeString(parcel, event.zzc, 4);
        long longField5 = event.zzd;
        IntPair.zza(parcel, 5, 8);
        parcel.writeLong(longField5);
        long longField6 = event.zze;
        IntPair.zza(parcel, 6, 8);
        parcel.writeLong(longField6);
        IntPair.zzc(parcel, start);
    }

    public static void writeUserAttributeToParcel(zzpl attribute, Parcel parcel) {
        int intField1 = attribute.zza;
        int start = IntPair.zzb(parcel, 20293);
        IntPair.zza(parcel, 1, 4);
        parcel.writeInt(intField1);
        IntPair.writeString(parcel, attribute.zzb, 2);
        long longField3 = attribute.zzc;
        IntPair.zza(parcel, 3, 8);
        parcel.writeLong(longField3);
        Long l = attribute.zzd;
        if (l != null) {
            IntPair.zza(parcel, 4, 8);
            parcel.writeLong(l.longValue());
        }
        IntPair.writeString(parcel, attribute.zze, 6);
        IntPair.writeString(parcel, attribute.zzf, 7);
        Double d = attribute.zzg;
        if (d != null) {
            IntPair.zza(parcel, 8, 8);
            parcel.writeDouble(d.doubleValue());
        }
        IntPair.zzc(parcel, start);
    }
}
