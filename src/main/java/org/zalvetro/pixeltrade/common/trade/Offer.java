/*
 * Describes a trade offer: a direction, a UUID, a cost, an optional Invoice that marks it
 * finished, and direction-specific values held in a DataMap. The direction decides which values
 * matter and how they are stored: BUY holds species, gender and level, while SELL holds a whole
 * Pokemon. writeToNBT and readFromNBT save the common fields directly and delegate the nested
 * "data" compound to the direction, so the direction must be known before that part is read.
 */
package org.zalvetro.pixeltrade.common.trade;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;

import org.zalvetro.pixeltrade.common.uril.DataMap;

public class Offer {
	
	/**
	 * Keys for the typed values in data. BUY uses the first three and SELL uses POKEMON.
	 */
	public static final DataMap.Key<EnumSpecies> SPECIES = DataMap.createKey("species");
	public static final DataMap.Key<Gender> GENDER = DataMap.createKey("gender");
	public static final DataMap.Key<Integer> LEVEL = DataMap.createKey("level");
	public static final DataMap.Key<Pokemon> POKEMON = DataMap.createKey("pokemon");
	
	public static Offer create() { return new Offer(); }
	
	public enum Direction {
		BUY {
			@Override
			protected void writeToNBT(Offer offer, NBTTagCompound tagCompound) {
				// Enum values are stored by ordinal, so reordering EnumSpecies or Gender changes
				// what saved data means. Level is narrowed to a short, so only levels within the
				// short range survive a round trip.
				tagCompound.func_74777_a("species", (short) offer.getValue(SPECIES)
						.ordinal());
				tagCompound.func_74774_a("gender", (byte) offer.getValue(GENDER).ordinal());
				tagCompound.func_74777_a("level", offer.getValue(LEVEL).shortValue());
			}
			
			@Override
			protected void readFromNBT(Offer offer, NBTTagCompound tagCompound) {
				offer.setValue(SPECIES, EnumSpecies.values()[tagCompound.func_74765_d("species")]);
				offer.setValue(LEVEL, (int) tagCompound.func_74765_d("level"));
				// Tags with no gender key load as Gender.None.
				offer.setValue(GENDER, tagCompound.func_74764_b("gender")
						? Gender.values()[tagCompound.func_74771_c("gender")]
						: Gender.None);
			}
		},
		SELL {
			@Override
			protected void writeToNBT(Offer offer, NBTTagCompound tagCompound) {
				NBTTagCompound tagPokemon = new NBTTagCompound();
				offer.getValue(POKEMON).writeToNBT(tagPokemon);
				tagCompound.func_74782_a("pokemon", tagPokemon);
			}
			
			@Override
			protected void readFromNBT(Offer offer, NBTTagCompound tagCompound) {
				offer.setValue(POKEMON, Pixelmon.pokemonFactory.create(tagCompound
						.func_74775_l("pokemon")));
			}
		};
		
		protected abstract void writeToNBT(Offer offer, NBTTagCompound tagCompound);
		
		protected abstract void readFromNBT(Offer offer, NBTTagCompound tagCompound);
		
		/**
		 * Matches names ignoring case, so "buy" gives BUY; an unmatched name such as "rent" gives
		 * null.
		 */
		public static Direction of(String name) {
			for (Direction direction : Direction.values()) {
				if (direction.name().equalsIgnoreCase(name)) return direction;
			}
			return null;
		}
	}
	
	private Direction direction;
	
	private UUID id;
	private int cost;
	private Invoice invoice;
	
	private final DataMap data = new DataMap();
	
	/**
	 * Private, so instances come only from create().
	 */
	private Offer() {  }
	
	public Direction getDirection() { return direction; }
	
	public Offer setDirection(Direction direction) {
		this.direction = direction;
		return this;
	}
	
	public UUID getId() { return id; }
	
	public Offer setId(UUID id) {
		this.id = id;
		return this;
	}
	
	public int getCost() { return cost; }
	
	public Offer setCost(int cost) {
		this.cost = cost;
		return this;
	}
	
	public Invoice getInvoice() { return invoice; }
	
	public void setInvoice(Invoice invoice) {
		this.invoice = invoice;
	}
	
	public boolean isFinished() { return invoice != null; }
	
	public <T> Offer setValue(DataMap.Key<T> key, T value) {
		data.set(key, value);
		return this;
	}
	
	public <T> T getValue(DataMap.Key<T> key) { return data.get(key); }
	
	/**
	 * Direction and id must be set, since both are dereferenced. The UUID is split into the longs
	 * "uuid.most" and "uuid.least". The invoice is nested only when present, and
	 * direction-specific values go into a nested "data" compound.
	 */
	public Offer writeToNBT(NBTTagCompound tagCompound) {
		tagCompound.func_74778_a("direction", getDirection().name());
		tagCompound.func_74772_a("uuid.most", getId().getMostSignificantBits());
		tagCompound.func_74772_a("uuid.least", getId().getLeastSignificantBits());
		tagCompound.func_74768_a("cost", getCost());
		
		if (invoice != null) {
			NBTTagCompound tagInvoice = new NBTTagCompound();
			invoice.writeToNBT(tagInvoice);
			tagCompound.func_74782_a("invoice", tagInvoice);
		}
		
		NBTTagCompound tagData = new NBTTagCompound();
		getDirection().writeToNBT(this, tagData);
		tagCompound.func_74782_a("data", tagData);
		
		return this;
	}
	
	public Offer readFromNBT(NBTTagCompound tagCompound) {
		// Direction is set first because it chooses how "data" is parsed below. A tag without
		// "invoice" keeps the current invoice.
		setDirection(Direction.of(tagCompound.func_74779_i("direction")));
		setId(new UUID(tagCompound.func_74763_f("uuid.most"), tagCompound.func_74763_f("uuid.least")));
		setCost(tagCompound.func_74762_e("cost"));
		
		if (tagCompound.func_74764_b("invoice")) {
			invoice = Invoice.create();
			invoice.readFromNBT(tagCompound.func_74775_l("invoice"));
		}
		
		NBTTagCompound tagData = tagCompound.func_74775_l("data");
		getDirection().readFromNBT(this, tagData);
		
		return this;
	}
	
}
