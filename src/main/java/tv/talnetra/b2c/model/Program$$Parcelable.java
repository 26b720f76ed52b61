/*
 * Writes a Program into an Android Parcel and rebuilds it field by field for Parceler. write and
 * read must visit the same fields in the same order, because the parcel stores values without
 * names. An IdentityCollection gives each instance an int key, so an instance that appears again
 * is stored as just its key and is read back as the same object.
 */
package tv.talnetra.b2c.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Program$$Parcelable implements Parcelable, ParcelWrapper<Program> {
   public static final Parcelable.Creator<Program$$Parcelable> CREATOR = new Parcelable.Creator<Program$$Parcelable>() {
      @Override
      public Program$$Parcelable createFromParcel(Parcel parcel) {
         // Each top-level read gets a new IdentityCollection, so shared instances are tracked only
         // within one parcel.
         return new Program$$Parcelable(Program$$Parcelable.read(parcel, new IdentityCollection()));
      }

      @Override
      public Program$$Parcelable[] newArray(int size) {
         return new Program$$Parcelable[size];
      }
   };
   private Program program$$0;

   public Program$$Parcelable(Program program) {
      this.program$$0 = program;
   }

   public static Program read(Parcel parcel, IdentityCollection identityMap) {
      int identity = parcel.readInt();
      // A key seen before is either still reserved, meaning its object is under construction
      // higher up this read (a loop), or it maps to a finished object that is returned as the
      // shared instance.
      if(identityMap.containsKey(identity)) {
         if(identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (Program)identityMap.get(identity);
         }
      } else {
         int reservation = identityMap.reserve();
         Program program = new Program();
         // The blank Program is registered before its fields are read, so a later reference to it
         // within this read finds the object instead of a bare reservation.
         identityMap.put(reservation, program);
         // Each string goes to a setter that rejects null, so a null string in the parcel makes
         // the read throw.
         program.setLinkVideoPreview(parcel.readString());
         program.setImage(parcel.readString());
         program.setSquareImg(parcel.readString());
         program.setDescription(parcel.readString());
         program.setVideoId(parcel.readString());
         program.setId(parcel.readInt());
         program.setTitle(parcel.readString());
         program.setType(parcel.readString());
         program.setPackages(parcel.readString());
         program.setCategory(parcel.readString());

         int fv = parcel.readInt();
         // Only the value 1 reads as true; any other int gives false.
         boolean isFav = fv == 1;

         program.setFavorite(isFav);

         program.setLevels(parcel.readString());
         identityMap.put(identity, program);
         return program;
      }
   }

   public static void write(Program program, Parcel parcel, int flags, IdentityCollection identityMap) {
      // A key of -1 means this instance is new to the collection. Otherwise only its key is
      // written, and read returns the earlier object.
      int identity = identityMap.getKey(program);
      if(identity != -1) {
         parcel.writeInt(identity);
      } else {
         parcel.writeInt(identityMap.put(program));
         parcel.writeString(program.getLinkVideoPreview());
         parcel.writeString(program.getImage());
         parcel.writeString(program.getSquareImg());
         parcel.writeString(program.getDescription());
         parcel.writeString(program.getVideoId());
         parcel.writeInt(program.getId());
         parcel.writeString(program.getTitle());
         parcel.writeString(program.getType());
         parcel.writeString(program.getPackages());
         parcel.writeString(program.getCategory());
         parcel.writeInt(program.isFavorite() ? 1 : 0);
         parcel.writeString(program.getLevels());
      }

   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public Program getParcel() {
      return this.program$$0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      write(this.program$$0, parcel, flags, new IdentityCollection());
   }
}
